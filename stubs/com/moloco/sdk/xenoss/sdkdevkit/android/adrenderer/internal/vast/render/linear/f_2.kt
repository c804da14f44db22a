// Stand-in for a VAST linear ad (f_2) with its go-next countdown.
package com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.vast.render.linear

import kotlinx.coroutines.flow.MutableStateFlow

open class f_2 {
    @JvmField val y = Timer()
    @JvmField val m = MutableStateFlow(false)
    @JvmField var n_2 = 0
    @JvmField var A = 0
    @JvmField val k = Published()

    open fun b(clicked: Boolean, position: Any?) {}

    open fun a(state: Any?) {}

    open class Timer {
        @JvmField var remaining = 0
        @JvmField var job: Any? = null

        open fun start(millis: Long) {}
    }

    class Published {
        fun update(expected: Any?, v: Any?) {}
    }
}
