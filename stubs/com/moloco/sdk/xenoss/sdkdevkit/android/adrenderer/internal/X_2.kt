// Stand-in for the renderer's view model (b_2) and show callbacks (X_2).
package com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal

import kotlinx.coroutines.CoroutineScope

open class b_2(@JvmField val e: Handler) {
    class Handler(@JvmField val b: CoroutineScope, @JvmField val d: LinkOpener?)

    fun interface LinkOpener {
        fun a(link: String)
    }
}

open class X_2(override val adShowListener: com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.c_2.ShowListener?) :
    com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.c_2
