package com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.webview;

import core.UnitValue;

import functions.Callback;

import kotlinx.coroutines.flow.MutableStateFlow;
import kotlinx.coroutines.flow.StateFlow;

/**
 * Callback that runs action only if condition currently holds true. It returns Unit whether or not
 * action ran.
 */
public final class ConditionalInvoker implements Callback {

    public final int caseIndex;

    public final StateFlow condition;

    public final Callback action;

    public ConditionalInvoker(StateFlow condition, Callback action, int caseIndex) {
        this.caseIndex = caseIndex;
        this.condition = condition;
        this.action = action;
    }

    @Override
    public final Object invoke() {
        // Every branch gates action the same way. Any caseIndex outside 0 to 2 takes the default
        // branch, which first reads WebViewKt.defaultDimension.
        switch (caseIndex) {
            case 0:
                // The condition is read at call time, not at construction. It must be a
                // MutableStateFlow holding a non-null Boolean, or the cast or unboxing throws.
                if ((Boolean) ((MutableStateFlow) condition).getValue()) {
                    action.invoke();
                }
                return UnitValue.INSTANCE;
            case 1:
                if ((Boolean) ((MutableStateFlow) condition).getValue()) {
                    action.invoke();
                }
                return UnitValue.INSTANCE;
            case 2:
                if ((Boolean) ((MutableStateFlow) condition).getValue()) {
                    action.invoke();
                }
                return UnitValue.INSTANCE;
            default:
                // Touching the field makes sure WebViewKt is initialized.
                float dimension = WebViewKt.defaultDimension;
                if ((Boolean) ((MutableStateFlow) condition).getValue()) {
                    action.invoke();
                }
                return UnitValue.INSTANCE;
        }
    }
}
