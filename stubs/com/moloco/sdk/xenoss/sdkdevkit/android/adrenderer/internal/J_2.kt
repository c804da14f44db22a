// Stand-ins for the ad renderer's renamed native fullscreen ad (F_2: c.a the ad, g the creative
// type) and the creative type resolver J_2.a.
package com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal

class F_2(@JvmField val c: Ad) {
    @JvmField var g: Any? = null

    class Ad(@JvmField val a: Any?)
}

object J_2 {
    @JvmStatic
    fun a(ad: Any?): Any? = ad?.let { "NATIVE" }
}
