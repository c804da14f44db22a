package com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.webview

import android.app.Activity
import android.os.Handler
import android.os.Looper
import android.view.View
import android.webkit.WebView
import android.widget.ImageButton
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.viewinterop.a_2
import com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.AdContext
import com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.vast.render.ad.AdModel
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.StateFlow
import modifiers.Modifier
import runtime.Composer
import runtime.ComposerImpl
import runtime.WebViewParameters

/** Size in dp of the renderer's buttons. */
@JvmField
val defaultDimension: Float = 48f

internal val defaultDp: Dp = Dp(defaultDimension)

/** Hosts the web view (in a new FrameLayout) in the composer's view; returns that container. */
internal fun hostWebView(webView: WebView, composer: Composer): View? =
    a_2.b({ WebViewHost(webView, 0)(it) as View }, null, null, composer, 0, 0)

/**
 * The ad web view with its skip button: the button shows once durationMillis have passed, and then
 * onCloseOrSkipButtonShown and onCountdownFinished run.
 */
internal fun AdWebViewRenderer(
    webView: WebView,
    canClose: StateFlow<*>,
    viewId: Int,
    onButtonRendered: (Any?) -> Unit,
    onCountdownFinished: () -> Unit,
    onCloseOrSkipButtonShown: () -> Unit,
    durationMillis: Long,
    contentProvider: (Any?, Any?) -> Any?,
    listener: AdContext,
    percentWidth: Dp,
    isClickable: Boolean,
) {
    val composer = ComposerImpl.current ?: return
    hostWebView(webView, composer)
    val button = a_2.b({ ImageButton(it).apply { visibility = View.GONE } }, null, null, composer, 0, 0) ?: return
    val skipAvailable = mutableStateOf(false)
    Handler(Looper.getMainLooper()).postDelayed(SkipButtonTimer(skipAvailable) {
        button.visibility = View.VISIBLE
        onButtonRendered(button)
        onCloseOrSkipButtonShown()
        onCountdownFinished()
    }, durationMillis)
}

/** The ad content: the web view, hosted in the composer's view. */
fun renderAdContent(
    activity: Activity?, adModel: AdModel?, webView: WebView, mode: Int, onLoad: ((Any?) -> Any?)?, onClick: (() -> Any?)?,
    onTouch: ((Any?, Any?, Any?, Any?, Any?, Any?, Any?, Any?, Any?, Any?) -> Any?)?, adContainer: AdContext?, listener: ((Any?) -> Any?)?, scope: CoroutineScope?,
    onError: (() -> Any?)?, composer: Composer, changed: Int,
) {
    hostWebView(webView, composer)
}

/** The web view host, with the given alpha and visibility. */
fun renderHost(
    webView: WebView, id: Int, parameters: WebViewParameters?, onClick: ((Any?) -> Any?)?, onLoad: (() -> Any?)?,
    onDismiss: (() -> Any?)?, modifier: Modifier?, timeMillis: Long, onState: ((Any?) -> Any?)?, adContainerHolder: AdContext?,
    alpha: Float, visible: Boolean, flow: Flow<*>?, composer: Composer, changed: Int,
) {
    hostWebView(webView, composer)?.apply {
        this.alpha = alpha
        visibility = if (visible) View.VISIBLE else View.GONE
    }
}

/** The scaffold content: the web view, hosted in the composer's view. */
fun renderScaffoldContent(
    activity: Activity?, webView: WebView, snackbarPosition: Int, onClick: ((Any?) -> Any?)?, onLoad: (() -> Any?)?,
    orientationState: ((Any?, Any?, Any?, Any?, Any?, Any?, Any?, Any?, Any?, Any?) -> Any?)?, adContainer: AdContext?, onDismiss: (() -> Any?)?, composer: Composer, changed: Int,
) {
    hostWebView(webView, composer)
}
