// Stand-ins for the ad SDK's revenue-data provider states: p_2 failed (a the reason), q_2
// subscribed, r_2 not yet subscribed.
package com.moloco.sdk.internal.ilrd

class p_2(@JvmField val a: String)

object q_2 {
    @JvmField
    val a = q_2
}

object r_2
