/*
 * Turns a Context into the ad's renderer view by calling the stored rendererFactory with the web
 * view, id, close state, listener and callbacks captured at construction. The two constructors
 * take the same types and differ only in the order of listener and onCloseOrSkipButtonShown. That
 * order sets mode, which decides how the callbacks are wired and whether the view is clickable. In
 * both modes the countdown-finished slot receives a ConditionalInvoker built over canCloseState,
 * each time with a different callback and code.
 */
package com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.webview

import android.content.Context
import android.view.View
import android.webkit.WebView
import androidx.compose.ui.unit.Dp
import com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.AdContext
import kotlinx.coroutines.flow.StateFlow

internal class WebViewComposableFactory : (Context) -> View {
    // 0 or 1, set by the constructor that was used; decides how the callbacks are handed to the renderer
    private val mode: Int
    /**
     * Has the same function type that ComposeWebViewRenderer implements, so an instance of it fits
     * here.
     */
    private val rendererFactory: (Context, WebView, Int, StateFlow<*>, (Any?) -> Unit, () -> Unit, () -> Unit, AdContext, Dp, Boolean) -> View
    private val webView: WebView
    private val viewId: Int
    private val canCloseState: StateFlow<*>
    private val onButtonRendered: (Any?) -> Unit
    private val onCloseOrSkipButtonShown: () -> Unit
    private val listener: AdContext
    private val onCountdownFinished: () -> Unit

    /**
     * This constructor puts onCloseOrSkipButtonShown before listener. Overload resolution picks it
     * when the AdContext argument comes seventh.
     */
    constructor(
        rendererFactory: (Context, WebView, Int, StateFlow<*>, (Any?) -> Unit, () -> Unit, () -> Unit, AdContext, Dp, Boolean) -> View,
        webView: WebView,
        viewId: Int,
        canCloseState: StateFlow<*>,
        onButtonRendered: (Any?) -> Unit,
        onCloseOrSkipButtonShown: () -> Unit,
        listener: AdContext,
        onCountdownFinished: () -> Unit
    ) {
        mode = 0
        this.rendererFactory = rendererFactory
        this.webView = webView
        this.viewId = viewId
        this.canCloseState = canCloseState
        this.onButtonRendered = onButtonRendered
        this.onCloseOrSkipButtonShown = onCloseOrSkipButtonShown
        this.listener = listener
        this.onCountdownFinished = onCountdownFinished
    }

    /**
     * This constructor puts listener before onCloseOrSkipButtonShown. Swapping those two arguments
     * at a call site silently switches to the other mode.
     */
    constructor(
        rendererFactory: (Context, WebView, Int, StateFlow<*>, (Any?) -> Unit, () -> Unit, () -> Unit, AdContext, Dp, Boolean) -> View,
        webView: WebView,
        viewId: Int,
        canCloseState: StateFlow<*>,
        onButtonRendered: (Any?) -> Unit,
        listener: AdContext,
        onCloseOrSkipButtonShown: () -> Unit,
        onCountdownFinished: () -> Unit
    ) {
        mode = 1
        this.rendererFactory = rendererFactory
        this.webView = webView
        this.viewId = viewId
        this.canCloseState = canCloseState
        this.onButtonRendered = onButtonRendered
        this.listener = listener
        this.onCloseOrSkipButtonShown = onCloseOrSkipButtonShown
        this.onCountdownFinished = onCountdownFinished
    }

    /**
     * Each call makes a new ConditionalInvoker and a new view, and both modes pass defaultDp as
     * percentWidth. In mode 1 the roles swap: onCloseOrSkipButtonShown is wrapped with code 3 into
     * the countdown slot, onCountdownFinished fills the button-shown slot through a lambda, and
     * isClickable is true.
     */
    override fun invoke(context: Context): View {
        return when (mode) {
            // In mode 0, onCountdownFinished is wrapped with code 2 into the countdown slot,
            // onCloseOrSkipButtonShown is passed unwrapped, and the view is not clickable.
            0 -> rendererFactory(
                context,
                webView,
                viewId,
                canCloseState,
                onButtonRendered,
                ConditionalInvoker(canCloseState, onCountdownFinished, 2)::invoke,
                onCloseOrSkipButtonShown,
                listener,
                defaultDp,
                false
            )
            else -> rendererFactory(
                context,
                webView,
                viewId,
                canCloseState,
                onButtonRendered,
                ConditionalInvoker(canCloseState, onCloseOrSkipButtonShown, 3)::invoke,
                { onCountdownFinished() },
                listener,
                defaultDp,
                true
            )
        }
    }
}
