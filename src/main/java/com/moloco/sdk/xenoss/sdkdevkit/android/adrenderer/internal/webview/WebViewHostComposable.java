/*
 * Wraps one call to WebViewKt.renderHost as a two-argument function. The constructor stores every
 * host argument, and invoke takes the composer as its first argument and passes the stored values,
 * plus a key from ComposeKeys.composableKey, on to renderHost. Nothing is computed here, so each
 * invocation does exactly what renderHost does with those values.
 */
package com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.webview;

import kotlin.Unit;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function1;

import android.webkit.WebView;

import com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.AdContext;

import kotlinx.coroutines.flow.Flow;

import runtime.ComposeKeys;
import runtime.Composer;
import runtime.WebViewParameters;

import modifiers.Modifier;

/**
 * Composable lambda that captures the host arguments. On every invocation it forwards them with
 * the composer to WebViewKt.renderHost. The second argument is never read.
 */
public final class WebViewHostComposable implements Function2 {
    public final Function1 onState;
    public final Flow flow;
    public final WebView webView;
    public final int id;
    public final AdContext adContainerHolder;
    public final WebViewParameters parameters;
    public final boolean visible;
    public final long timeMillis;
    public final Function1 onClick;
    public final Modifier modifier;
    public final float alpha;
    public final Function0 onDismiss;
    public final Function0 onLoad;


    /**
     * Parameters follow the same order as renderHost's. Keep the two lists aligned when adding or
     * reordering parameters.
     */
    public WebViewHostComposable(WebView webView, int id, WebViewParameters parameters, Function1 onClick, Function0 onLoad, Function0 onDismiss, Modifier modifier, long timeMillis, Function1 onState, AdContext adContainerHolder, float alpha, boolean visible, Flow flow, int i) {
        this.webView = webView;
        this.id = id;
        this.parameters = parameters;
        this.onClick = onClick;
        this.onLoad = onLoad;
        this.onDismiss = onDismiss;
        this.modifier = modifier;
        this.timeMillis = timeMillis;
        this.onState = onState;
        this.adContainerHolder = adContainerHolder;
        this.alpha = alpha;
        this.visible = visible;
        this.flow = flow;
    }

    @Override
    public final Object invoke(Object arg1, Object arg2) {
        // The cast throws ClassCastException if the first argument is not a Composer, so callers
        // must pass the composer first.
        Composer composer = (Composer) arg1;
        // The value from ComposeKeys fills renderHost's changed parameter and is recomputed on
        // every invocation rather than stored.
        int composableKey = ComposeKeys.composableKey(385);
        WebViewKt.renderHost(webView, id, parameters, onClick, onLoad, onDismiss, modifier, timeMillis, onState, adContainerHolder, alpha, visible, flow, composer, composableKey);
        // As a Function2, invoke must return an object even though renderHost returns nothing,
        // hence Unit.INSTANCE.
        return Unit.INSTANCE;
    }
}
