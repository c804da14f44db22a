/*
 * Renders an ad according to its current AdState inside a composer. Loading and empty states emit
 * nothing, an image state shows the image, and a web-view state builds a WebViewComposableFactory
 * from the captured callbacks and passes it on. The factory is remembered across recompositions
 * and rebuilt only when one of its eight inputs changes. A null state renders nothing, and any
 * other state type throws NoWhenBranchMatchedException.
 */
package com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.webview;

import kotlin.NoWhenBranchMatchedException;

import kotlin.Unit;

import image.AdImage;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function10;

import android.webkit.WebView;

import com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.AdContext;
import com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.vast.render.ad.AdState;
import com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.vast.render.ad.AdStateEmpty;
import com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.vast.render.ad.AdStateImage;
import com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.vast.render.ad.AdStateLoading;
import com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.vast.render.ad.AdStateWebView;

import kotlinx.coroutines.flow.StateFlow;

import runtime.ComposerImpl;
import runtime.ComposerSentinels;

public final class AdStateContent implements Function3 {

    public final Function0 onError;

    public final Function0 onLoad;

    public final AdContext adContainer;

    public final Function1 onClick;

    public final Function10 rendererFactory;

    public final StateFlow stateFlow;

    public final WebView webView;

    public final int id;

    /**
     * These eight values are exactly the inputs of the remembered factory. The factory takes
     * onClick and adContainer before onLoad and onError, unlike this constructor.
     */
    public AdStateContent(
            Function10 rendererFactory,
            WebView webView,
            int id,
            StateFlow stateFlow,
            Function1 onClick,
            Function0 onLoad,
            AdContext adContainer,
            Function0 onError
    ) {
        this.rendererFactory = rendererFactory;
        this.webView = webView;
        this.id = id;
        this.stateFlow = stateFlow;
        this.onClick = onClick;
        this.onLoad = onLoad;
        this.onError = onError;
        this.adContainer = adContainer;
    }

    @Override
    public final Object invoke(Object arg1, Object arg2, Object arg3) {
        AdState adState = (AdState) arg1;
        ComposerImpl composerImpl = (ComposerImpl) arg2;
        int intValue = ((Number) arg3).intValue();
        // arg3 carries change flags. If the bits worth 2 and 4 are both clear, the composer is
        // asked whether adState changed, and 4 (changed) or 2 (unchanged) is merged in. Skipping
        // needs the value masked with 19 to equal exactly 18. For example, flags 16 with an
        // unchanged state give 16|2 = 18 and skip if the composer allows it, while a changed state
        // gives 16|4, which masks to 16, and recomposes.
        if ((((intValue | ((intValue & 6) == 0 ? (composerImpl.changed(adState) ? 4 : 2) : 0)) & 19) == 18 && composerImpl.isSkipping())) {
            composerImpl.skipToGroupEnd();
            return Unit.INSTANCE;
        }
        if (adState instanceof AdStateLoading) {
            // Each branch opens its own replaceable group with a distinct key, so the composer can
            // tell which branch produced the content when the state type changes between passes.
            composerImpl.startReplaceableGroup(1827067735);
            composerImpl.endReplaceableGroup(false);
        }
        else if (adState instanceof AdStateEmpty) {
            composerImpl.startReplaceableGroup(1827130231);
            composerImpl.endReplaceableGroup(false);
        }
        else if (adState instanceof AdStateImage) {
            composerImpl.startReplaceableGroup(-1880720211);
            AdImage.show(((AdStateImage) adState).image, null, null, androidx.compose.foundation.layout.d_2.c, composerImpl, 3504);
            composerImpl.endReplaceableGroup(false);
        }
        else if (adState instanceof AdStateWebView) {
            composerImpl.startReplaceableGroup(-1880710707);
            Function1 onClick = this.onClick;
            Function0 onLoad = this.onLoad;
            Function0 onError = this.onError;
            composerImpl.startReplaceableGroup(-1880709272);
            // The non-short-circuit | runs every changed call on each pass, so the composer sees
            // the same sequence of checks no matter which input changed.
            final boolean inputsChanged = composerImpl.changed(rendererFactory) | composerImpl.changedInstance(webView) | composerImpl.changed(id) | composerImpl.changedInstance(stateFlow) | composerImpl.changed(onClick) | composerImpl.changed(onLoad) | composerImpl.changed(onError) | composerImpl.changedInstance(adContainer);
            Object rememberedValue = composerImpl.rememberedValue();
            // EMPTY means nothing has been remembered at this position yet, so the first
            // composition always builds the factory.
            if (inputsChanged || rememberedValue == ComposerSentinels.EMPTY) {
                rememberedValue = new WebViewComposableFactory(rendererFactory, webView, id, stateFlow, onClick, adContainer, onLoad, onError);
                composerImpl.updateRememberedValue(rememberedValue);
            }
            composerImpl.endReplaceableGroup(false);
            androidx.compose.ui.viewinterop.a_2.b((Function1)rememberedValue, null, null, composerImpl, 0, 6);
            composerImpl.endReplaceableGroup(false);
        }
        else {
            // A null state gets an empty group and returns. Only a non-null state of an unhandled
            // type reaches the throw, and its group is closed first.
            if (adState == null) {
                composerImpl.startReplaceableGroup(1828380771);
                composerImpl.endReplaceableGroup(false);
                return Unit.INSTANCE;
            }
            composerImpl.startReplaceableGroup(-1880725732);
            composerImpl.endReplaceableGroup(false);
            throw new NoWhenBranchMatchedException();
        }
        return Unit.INSTANCE;
    }
}
