// Stand-in for the ad SDK's no-op callback (j_2).
package com.moloco.sdk.service_locator

class j_2(@JvmField val kind: Int) : () -> Any? {
    override fun invoke(): Any? = Unit
}
