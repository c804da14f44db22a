// Stand-in for the renderer's web-view ad screen composable.
package com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.webview

object k_2 {
    @JvmStatic
    fun b(
        activity: Any?, content: Any?, webView: Any?, delaySec: Int, closeHandler: Any?, skip: Any?,
        orientation: Any?, onClick: Any?, click: Any?, defaults: Any?, dismiss: Any?, composer: Any?, changed: Int,
    ) {}
}
