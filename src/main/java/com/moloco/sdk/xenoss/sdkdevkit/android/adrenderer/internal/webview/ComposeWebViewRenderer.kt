/*
 * Builds the view for a web-view ad. Each call creates a ComposeView whose content is
 * AdWebViewRenderer. The renderer gets the call's arguments plus the countdown length and content
 * provider that were fixed when this instance was made.
 */
package com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.webview

import android.content.Context
import android.view.View
import android.webkit.WebView
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.unit.Dp
import com.moloco.sdk.R
import com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.AdContext
import kotlinx.coroutines.flow.StateFlow

/**
 * durationMillis and contentProvider stay the same for every view this instance builds; all other
 * inputs come with each call.
 */
internal class ComposeWebViewRenderer(
    private val durationMillis: Long,
    private val contentProvider: (Any?, Any?) -> Any?
) : (Context, WebView, Int, StateFlow<*>, (Any?) -> Unit, () -> Unit, () -> Unit, AdContext, Dp, Boolean) -> View {

    override fun invoke(
        context: Context,
        webView: WebView,
        viewId: Int,
        canClose: StateFlow<*>,
        onButtonRendered: (Any?) -> Unit,
        onCountdownFinished: () -> Unit,
        onCloseOrSkipButtonShown: () -> Unit,
        listener: AdContext,
        percentWidth: Dp,
        isClickable: Boolean
    ): View {
        // Each call returns a new ComposeView and keeps no reference to it, so nothing is reused
        // between calls.
        return ComposeView(context).apply {
            // Every view built here gets this same resource id, so a lookup by
            // R.id.renderer_container finds whichever container is attached.
            id = R.id.renderer_container
            setContent {
                // The arguments go out in a different order than they came in. canClose comes
                // before viewId, and durationMillis and contentProvider are placed after the three
                // callbacks.
                AdWebViewRenderer(
                    webView,
                    canClose,
                    viewId,
                    onButtonRendered,
                    onCountdownFinished,
                    onCloseOrSkipButtonShown,
                    durationMillis,
                    contentProvider,
                    listener,
                    percentWidth,
                    isClickable
                )
            }
        }
    }
}
