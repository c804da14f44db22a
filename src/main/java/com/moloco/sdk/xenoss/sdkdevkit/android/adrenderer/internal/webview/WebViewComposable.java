/*
 * Composable content block that hands its captured activity, ad model, web view, callbacks,
 * container and coroutine scope, together with the composer it is given, to
 * WebViewKt.renderAdContent. Everything is fixed at construction, so each time the composer
 * invokes this block it repeats the same rendering call with the same values.
 */
package com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.webview;

import kotlin.Unit;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function10;

import android.app.Activity;
import android.webkit.WebView;

import com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.AdContext;
import com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.vast.render.ad.AdModel;

import runtime.ComposeKeys;
import runtime.Composer;

import kotlinx.coroutines.CoroutineScope;

import kotlin.jvm.functions.Function2;

public final class WebViewComposable implements Function2 {
    public final Activity activity;
    public final AdModel adModel;
    public final Function1 onLoad;
    public final Function0 onError;
    public final Function0 onClick;
    public final Function10 onTouch;
    public final WebView webView;
    public final int mode;
    public final AdContext adContainer;
    public final Function1 listener;
    public final CoroutineScope scope;


    public WebViewComposable(Activity activity, AdModel adModel, WebView webView, int mode, Function1 onLoad, Function0 onClick, Function10 onTouch, AdContext adContainer, Function1 listener, CoroutineScope scope, Function0 onError, int i) {
        this.activity = activity;
        this.adModel = adModel;
        this.webView = webView;
        this.mode = mode;
        this.onLoad = onLoad;
        this.onClick = onClick;
        this.onTouch = onTouch;
        this.adContainer = adContainer;
        this.listener = listener;
        this.scope = scope;
        this.onError = onError;
    }

    @Override
    public final Object invoke(Object arg1, Object arg2) {
        Composer composer = (Composer) arg1;
        // The key comes from the fixed value 24577 through ComposeKeys.composableKey and is passed
        // along with the composer taken from arg1.
        int composableKey = ComposeKeys.composableKey(24577);
        // The arguments reach renderAdContent in the same order the constructor takes them.
        WebViewKt.renderAdContent(activity, adModel, webView, mode, onLoad, onClick, onTouch, adContainer, listener, scope, onError, composer, composableKey);
        return Unit.INSTANCE;
    }
}
