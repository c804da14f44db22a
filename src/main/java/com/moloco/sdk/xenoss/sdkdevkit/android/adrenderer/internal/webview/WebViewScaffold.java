/*
 * Serves two roles, chosen by kind. With kind 0 it is a composable block that forwards an
 * activity, a web view and callbacks to WebViewKt.renderScaffoldContent. With kind 1 it is a
 * measure policy for a scaffold layout: it measures the top bar, snackbar, FAB, bottom bar and
 * main content slots, and works out how far above the bottom edge the FAB and snackbar sit. It
 * then publishes the content padding through a PaddingHolder and hands all sizes to
 * ScaffoldPlacer. Both roles share the fields, so the field names fit kind 1 and hold unrelated
 * values under kind 0.
 */
package com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.webview;

import kotlin.Unit;

import collections.Alignments;
import kotlin.collections.CollectionsKt;

import placement.SnackbarOffset;

import insets.PaddingValues;
import insets.ScaffoldInsets;
import insets.WindowInsets;

import measure.Measurable;
import measure.MeasureScope;
import measure.Placeable;

import android.app.Activity;
import android.webkit.WebView;

import com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.AdContext;

import scaffold.PaddingHolder;
import scaffold.ScaffoldDefaults;
import scaffold.ScaffoldPlacer;
import scaffold.ScaffoldSlot;

import runtime.ComposeKeys;
import runtime.Composer;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function10;

import constraints.Constraints;
import constraints.ConstraintsKt;
import androidx.compose.ui.unit.LayoutDirection;

public final class WebViewScaffold implements Function2 {
    /**
     * Set to 0 by the activity constructor and to 1 by the insets constructor; invoke runs the
     * layout path for any value other than 0.
     */
    public final int kind;
    public final Object context;
    public final Object topBarContent;
    public final kotlin.Function snackbarContent;
    public final kotlin.Function bottomBarContent;
    public final Object mainContent;
    public final kotlin.Function fabContent;
    public final int snackbarPosition;
    public final Object orientationState;

    public WebViewScaffold(WindowInsets insets, Function2 topBarContent, Function2 snackbarContent, Function2 fabContent, int snackbarPosition, Function2 bottomBarContent, PaddingHolder holder, Function2 mainContent) {
        this.kind = 1;
        this.context = insets;
        this.topBarContent = topBarContent;
        this.snackbarContent = snackbarContent;
        this.fabContent = fabContent;
        this.snackbarPosition = snackbarPosition;
        this.bottomBarContent = bottomBarContent;
        this.orientationState = holder;
        this.mainContent = mainContent;
    }

    /**
     * Under kind 0, context holds the activity, topBarContent the WebView, orientationState the
     * Function10, mainContent the AdContext and bottomBarContent the Function0, and invoke casts
     * them back in that arrangement.
     */
    public WebViewScaffold(Activity activity, WebView webView, int snackbarPosition, Function1 snackbarContent, Function0 fabContent, Function10 orientationState, AdContext mainContent, Function0 bottomBarContent, int i) {
        this.kind = 0;
        this.context = activity;
        this.topBarContent = webView;
        this.snackbarPosition = snackbarPosition;
        this.snackbarContent = snackbarContent;
        this.fabContent = fabContent;
        this.orientationState = orientationState;
        this.mainContent = mainContent;
        this.bottomBarContent = bottomBarContent;
    }

    @Override
    public final Object invoke(Object arg1, Object arg2) {
        switch (kind) {
            case 0:
                Activity context = (Activity)this.context;
                WebView webView = (WebView) this.topBarContent;
                Function1 snackbarContent = (Function1) this.snackbarContent;
                Function0 fabContent = (Function0) this.fabContent;
                Function10 orientationState = (Function10) this.orientationState;
                AdContext adContainerHolder = (AdContext) this.mainContent;
                Function0 bottomBarContent = (Function0) this.bottomBarContent;
                Composer composer = (Composer) arg1;
                // renderScaffoldContent receives the composer and a key derived from the fixed
                // value 12582913.
                int composableKey = ComposeKeys.composableKey(12582913);
                WebViewKt.renderScaffoldContent(context, webView, this.snackbarPosition, snackbarContent, fabContent, orientationState, adContainerHolder, bottomBarContent, composer, composableKey);
                return Unit.INSTANCE;
            default: {
                WindowInsets windowInsets = (WindowInsets) this.context;
                Function2 topBarContent = (Function2) this.topBarContent;
                Function2 snackbarContent2 = (Function2) this.snackbarContent;
                Function2 fabContent2 = (Function2) this.fabContent;
                Function2 bottomBarContent2 = (Function2) this.bottomBarContent;
                PaddingHolder paddingHolder = (PaddingHolder) this.orientationState;
                Function2 mainContent = (Function2) this.mainContent;
                MeasureScope measureScope = (MeasureScope) arg1;
                Constraints constraints = (Constraints) arg2;
                float minimumInset = ScaffoldDefaults.MinimumInset;
                int maxWidth = Constraints.maxWidth(constraints.value);
                int maxHeight = Constraints.maxHeight(constraints.value);
                // The top bar, bottom bar and main content are measured against this copy of the
                // incoming constraints, and the snackbar and FAB against an inset-reduced version
                // of it.
                long looseConstraints = Constraints.copy(constraints.value, 0, 0, 0, 0, 10);
                int left = windowInsets.getLeft(measureScope, measureScope.getLayoutDirection());
                int right = windowInsets.getRight(measureScope, measureScope.getLayoutDirection());
                int bottom = windowInsets.getBottom(measureScope);
                // Each slot is looked up by its ScaffoldSlot id, and only its first measurable is
                // used. A slot that produces none makes firstOrNull return null, and measure then
                // throws.
                Placeable topBarPlaceable = ((Measurable) CollectionsKt.firstOrNull(measureScope.layoutId(ScaffoldSlot.TopBar, topBarContent))).measure(looseConstraints);
                Measurable snackbarMeasurable = (Measurable) CollectionsKt.firstOrNull(measureScope.layoutId(ScaffoldSlot.Snackbar, snackbarContent2));
                // The snackbar and FAB are measured with the horizontal insets and the bottom inset
                // removed. For example, left 16 and right 8 shrink the available width by 24.
                int horizontalOffset = -left - right;
                int verticalOffset = -bottom;
                Placeable snackbarPlaceable = snackbarMeasurable.measure(ConstraintsKt.offset(horizontalOffset, verticalOffset, looseConstraints));
                Placeable fabPlaceable = ((Measurable) CollectionsKt.firstOrNull(measureScope.layoutId(ScaffoldSlot.Fab, fabContent2))).measure(ConstraintsKt.offset(horizontalOffset, verticalOffset, looseConstraints));
                int fabWidth = fabPlaceable.width;
                // In this path snackbarPosition sets the FAB's horizontal alignment and, when it
                // is 3, stops the FAB from stacking on the bottom bar.
                int position = this.snackbarPosition;
                SnackbarOffset fabOffset;
                // A FAB that measures 0 by 0 counts as absent, so no offset is built and fabBottom
                // later stays null.
                if (fabWidth == 0 && fabPlaceable.height == 0) {
                    fabOffset = null;
                } else {
                    int fabHeight = fabPlaceable.height;
                    int fabLeft;
                    // Position 0 aligns the FAB to the start edge, 2 and 3 align it to the end
                    // edge, and any other value centers it between the side insets. For example,
                    // with maxWidth 400, FAB width 56, minimumInset rounding to 16 px and no side
                    // insets, start in left-to-right gives 16, end gives 400 - 16 - 56 = 328, and
                    // center gives (400 - 56) / 2 = 172.
                    if (position == 0) {
                        if (measureScope.getLayoutDirection() == LayoutDirection.Ltr) {
                            fabLeft = measureScope.roundToPx(minimumInset) + left;
                        } else {
                            fabLeft = maxWidth - measureScope.roundToPx(minimumInset) - fabWidth - right;
                        }
                    } else if (position != 2 && position != 3) {
                        // The side insets shift the center: with the numbers above, left 20 and
                        // right 0 give (400 - 56 + 20) / 2 = 182, which moves the FAB 10 px right.
                        fabLeft = (maxWidth - fabWidth + left - right) / 2;
                    } else if (measureScope.getLayoutDirection() != LayoutDirection.Ltr) {
                        fabLeft = measureScope.roundToPx(minimumInset) + left;
                    } else {
                        fabLeft = maxWidth - measureScope.roundToPx(minimumInset) - fabWidth - right;
                    }
                    fabOffset = new SnackbarOffset(fabLeft, fabHeight, 6);
                }
                Placeable bottomBarPlaceable = ((Measurable) CollectionsKt.firstOrNull(measureScope.layoutId(ScaffoldSlot.BottomBar, bottomBarContent2))).measure(looseConstraints);
                int snackbarBottom = 0;
                // A bottom bar counts as empty only when both its width and height are 0. That
                // decides the FAB and snackbar stacking and the bottom padding.
                boolean bottomBarEmpty = bottomBarPlaceable.width == 0 && bottomBarPlaceable.height == 0;
                Integer fabBottom;
                if (fabOffset != null) {
                    int fabOffsetHeight = fabOffset.height;
                    int offsetSum;
                    int extra;
                    // With a visible bottom bar and a position other than 3, the FAB sits
                    // minimumInset above the bar. For example, bar 56, FAB 56 and inset 16 give
                    // 128. Otherwise the result is minimumInset plus FAB height plus the bottom
                    // inset.
                    if (!bottomBarEmpty && position != 3) {
                        offsetSum = bottomBarPlaceable.height + fabOffsetHeight;
                        extra = measureScope.roundToPx(minimumInset);
                    } else {
                        offsetSum = measureScope.roundToPx(minimumInset) + fabOffsetHeight;
                        extra = windowInsets.getBottom(measureScope);
                    }
                    fabBottom = extra + offsetSum;
                } else {
                    fabBottom = null;
                }
                int snackbarHeight = snackbarPlaceable.height;
                // The snackbar stacks above the FAB if present, else above a non-empty bottom bar,
                // else above the bottom inset. For example, fabBottom 128 and snackbar 48 give 176. A
                // zero-height snackbar leaves snackbarBottom at 0.
                if (snackbarHeight != 0) {
                    int snackbarBase;
                    if (fabBottom != null) {
                        snackbarBase = fabBottom;
                    } else {
                        Integer bottomBarHeight = bottomBarPlaceable.height;
                        if (bottomBarEmpty) {
                            bottomBarHeight = null;
                        }
                        snackbarBase = bottomBarHeight != null ? bottomBarHeight.intValue() : windowInsets.getBottom(measureScope);
                    }
                    snackbarBottom = snackbarBase + snackbarHeight;
                }
                ScaffoldInsets scaffoldInsets = new ScaffoldInsets(windowInsets, measureScope);
                // Top padding is the top bar height converted to dp, or the top window inset when
                // the top bar measures 0 by 0. Bottom padding follows the same rule with the
                // bottom bar.
                float topPadding = topBarPlaceable.width == 0 && topBarPlaceable.height == 0 ? scaffoldInsets.topInset() : measureScope.toDp(topBarPlaceable.height);
                float bottomPadding = bottomBarEmpty ? scaffoldInsets.bottomInset() : measureScope.toDp(bottomBarPlaceable.height);
                float startPadding = androidx.compose.foundation.layout.c_2.e(scaffoldInsets, measureScope.getLayoutDirection());
                float endPadding = androidx.compose.foundation.layout.c_2.d(scaffoldInsets, measureScope.getLayoutDirection());
                PaddingValues paddingValues = new PaddingValues(startPadding, topPadding, endPadding, bottomPadding);
                // The padding is stored before the main content is measured, so anything in that
                // content that reads paddingHolder.state during this measurement gets this pass's
                // values rather than the previous pass's.
                paddingHolder.state.setValue(paddingValues);
                Placeable mainPlaceable = ((Measurable) CollectionsKt.firstOrNull(measureScope.layoutId(ScaffoldSlot.MainContent, mainContent))).measure(looseConstraints);
                ScaffoldPlacer placer = new ScaffoldPlacer(mainPlaceable, topBarPlaceable, snackbarPlaceable, maxWidth, windowInsets, measureScope, maxHeight, snackbarBottom, bottomBarPlaceable, fabOffset, fabPlaceable, fabBottom);
                // The layout always takes the full maximum width and height of the incoming
                // constraints, and ScaffoldPlacer positions each placeable from the sizes and
                // offsets worked out above.
                return measureScope.layout(maxWidth, maxHeight, Alignments.TopStart, placer);
            }
        }
    }
}
