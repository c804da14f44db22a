// Stand-in for a VAST companion ad (g_2) and its click state (a_2).
package com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.vast.render.companion

open class g_2(
    @JvmField val a: Point,
    @JvmField val j: Tracker,
    @JvmField val f: Clicks,
) {
    @JvmField var i: Any? = null

    open fun a(state: Any?) {}

    class Point(@JvmField val d: Any?)

    open class Tracker {
        @JvmField var d: ArrayList<*>? = null
        @JvmField var f: Any? = null

        open fun e(position: Any?) {}
    }

    fun interface Clicks {
        fun a(point: Any?)
    }
}

object a_2 {
    @JvmField val a = Any()
}
