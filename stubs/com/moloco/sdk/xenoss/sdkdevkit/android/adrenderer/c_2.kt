// Stand-in for the ad renderer's show callbacks (c_2) and renderer (o_2).
package com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer

interface c_2 {
    val adShowListener: ShowListener?

    fun interface ShowListener {
        fun b(error: Any?)
    }
}

open class o_2
