package com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.templates.renderer

import android.content.Context
import android.webkit.WebResourceError
import android.webkit.WebResourceRequest
import android.webkit.WebView
import android.webkit.WebViewClient
import kotlinx.coroutines.CompletableDeferred
import kotlinx.coroutines.withTimeoutOrNull

/** The web view that renders an ad's markup. */
open class TemplateRenderer(context: Context) : WebView(context) {
    private var pending: CompletableDeferred<Boolean>? = null

    init {
        webViewClient = object : WebViewClient() {
            override fun onPageFinished(view: WebView?, url: String?) {
                pending?.complete(true)
            }

            override fun onReceivedError(view: WebView?, request: WebResourceRequest?, error: WebResourceError?) {
                if (request?.isForMainFrame != false) pending?.complete(false)
            }
        }
    }

    /** Loads the markup; true once the page has finished, false on an error or after timeout ms. */
    suspend fun load(adm: String, timeout: Long): Boolean {
        val done = CompletableDeferred<Boolean>()
        pending = done
        loadDataWithBaseURL(null, adm, "text/html", "utf-8", null)
        return withTimeoutOrNull(timeout) { done.await() } ?: false
    }
}
