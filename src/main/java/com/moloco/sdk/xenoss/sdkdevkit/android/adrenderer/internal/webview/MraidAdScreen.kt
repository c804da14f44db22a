// The renderer's MRAID ad screen composable: hosts the ad's web view in the composer's view.
package com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.webview

import android.app.Activity
import android.webkit.WebView
import runtime.Composer

object MraidAdScreen {
    @JvmStatic
    fun render(
        activity: Activity?, content: Any?, webView: WebView, delaySec: Int, closeHandler: Any?, skip: Any?,
        orientation: Any?, onClick: Any?, click: Any?, defaults: Any?, dismiss: Any?, composer: Composer, changed: Int,
    ) {
        hostWebView(webView, composer)
    }
}
