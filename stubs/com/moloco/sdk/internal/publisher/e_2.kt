// Stand-in for the ad SDK's publisher function e_2 (a body chosen by kind).
package com.moloco.sdk.internal.publisher

class e_2(@JvmField val kind: Int, @JvmField val a: Any?, @JvmField val b: Any?) : (Any?) -> Any? {
    override fun invoke(p1: Any?): Any? = Unit
}
