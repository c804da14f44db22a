package app.ssl

import android.webkit.WebResourceRequest
import android.webkit.WebView
import android.webkit.WebViewClient

/**
 * The WebViewClient the Dart side creates; shouldOverrideUrlLoading answers with the value it was
 * last given through the channel.
 */
open class FlutterWebViewClient : WebViewClient() {
    var returnValueForShouldOverrideUrlLoading = false

    override fun shouldOverrideUrlLoading(view: WebView, request: WebResourceRequest): Boolean =
        returnValueForShouldOverrideUrlLoading
}
