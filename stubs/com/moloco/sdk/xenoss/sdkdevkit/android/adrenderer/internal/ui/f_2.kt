// Stand-in for the ad renderer's renamed privacy button; a.a(url) opens a link.
package com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.ui

open class f_2(val a: UrlOpener) {
    fun interface UrlOpener {
        fun a(url: String)
    }
}
