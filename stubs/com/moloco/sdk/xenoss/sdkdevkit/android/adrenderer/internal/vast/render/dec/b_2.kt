// Stand-in for a VAST ad decorator (b_2) and its events (a_2).
package com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.vast.render.dec

import kotlinx.coroutines.CoroutineScope

open class b_2(
    @JvmField val a: Events,
    @JvmField val b: Sender,
    @JvmField val c: CoroutineScope,
    @JvmField val e: Tracker,
) {
    class Events(@JvmField val b: Any?)

    fun interface Sender {
        fun a(event: Any?)
    }

    open class Tracker {
        @JvmField var a: Any? = null
        @JvmField var b: Any? = null
        @JvmField var c: Any? = null
        @JvmField var e: Any? = null
        @JvmField var f: Any? = null
    }
}

enum class a_2 { ClickThrough, DisplayStarted }
