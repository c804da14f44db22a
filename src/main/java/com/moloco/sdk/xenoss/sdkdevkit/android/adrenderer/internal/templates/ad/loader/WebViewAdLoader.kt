/*
 * Loads ad markup into a template renderer on the given coroutine scope and reports the outcome
 * through a load callback. The renderer's boolean result is written to the state flow before
 * either callback fires, so a caller that reads isLoaded from inside the callback already sees the
 * new value.
 */
package com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.templates.ad.loader

import com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.AdLoader
import com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.LoadCallback
import com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.templates.renderer.TemplateRenderer
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch

internal class WebViewAdLoader(
    private val adm: String,
    private val scope: CoroutineScope,
    private val webView: TemplateRenderer,
) : AdLoader {

    private val mutableLoaded = MutableStateFlow(false)
    private val loaded = mutableLoaded

    override fun load(timeout: Long, cb: LoadCallback) {
        scope.launch {
            // The renderer's load suspends inside the launched coroutine, so load() returns at
            // once and the result arrives later.
            mutableLoaded.value = webView.load(adm, timeout)
            if (mutableLoaded.value) {
                cb.onAdLoaded()
            } else {
                cb.onAdLoadFailed("webview failed to load")
            }
        }
    }

    override fun isLoaded(): StateFlow<Boolean> {
        return loaded
    }
}
