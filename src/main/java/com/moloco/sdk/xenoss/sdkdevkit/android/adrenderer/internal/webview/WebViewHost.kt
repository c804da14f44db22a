package com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.webview

import android.content.Context
import android.graphics.Color
import android.view.View
import android.view.ViewGroup
import android.webkit.WebView
import android.widget.FrameLayout
import effect.WebViewDisposeResult

internal class WebViewHost(
    private val webView: WebView,
    // 0 hosts the web view in a new container, any other value builds the DisposableEffect result
    private val mode: Int
) : (Any?) -> Any? {
    override fun invoke(arg: Any?): Any? {
        return when (mode) {
            // arg must be a Context in this mode; anything else throws ClassCastException.
            0 -> FrameLayout(arg as Context).apply {
                webView.setBackgroundColor(Color.TRANSPARENT)
                webView.visibility = View.VISIBLE
                // The web view fills the new container.
                addView(webView, ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT))
            }
            else -> WebViewDisposeResult(webView, 8)
        }
    }
}
