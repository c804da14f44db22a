/*
 * This test drives WebViewAdLoader by firing its renderer's web view client callbacks by hand
 * after each load call. The LoadCallback records the event together with isLoaded at that moment.
 * The resulting list therefore shows both the outcome and the flag, across a successful load and a
 * failed reload on the same loader.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.templates.ad.loader

import com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.LoadCallback
import com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.templates.renderer.TemplateRenderer
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class WebViewAdLoaderTest {
    @Test
    fun loadReportsThePageOutcome() {
        val webView = TemplateRenderer(RuntimeEnvironment.getApplication())
        // Dispatchers.Unconfined runs the loader's coroutines at once, so callbacks arrive before
        // the next line.
        val loader = WebViewAdLoader("<html>ad</html>", CoroutineScope(Dispatchers.Unconfined), webView)
        val events = ArrayList<String>()
        val cb = object : LoadCallback {
            override fun onAdLoaded() {
                events += "loaded:${loader.isLoaded().value}"
            }

            override fun onAdLoadFailed(message: String) {
                events += "$message:${loader.isLoaded().value}"
            }
        }
        loader.load(5000, cb)
        // When the page finishes, onAdLoaded is called with isLoaded already true.
        webView.webViewClient.onPageFinished(webView, null)
        // A failed reload turns isLoaded back to false.
        loader.load(5000, cb)
        // onReceivedError with null request and error still produces the failure message.
        webView.webViewClient.onReceivedError(webView, null, null)
        assertEquals(listOf("loaded:true", "webview failed to load:false"), events)
    }
}
