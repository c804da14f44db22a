/*
 * Runs a stored action only if a Boolean flag held in a state flow is true at the moment of
 * invocation, and checks the flag again on every call.
 */
package com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.webview;

import kotlin.Unit;

import kotlin.jvm.functions.Function0;

import kotlinx.coroutines.flow.MutableStateFlow;
import kotlinx.coroutines.flow.StateFlow;

public final class ConditionalInvoker implements Function0 {

    public final int caseIndex;

    public final StateFlow condition;

    public final Function0 action;

    /**
     * condition must be a MutableStateFlow whose value is a non-null Boolean; otherwise the cast
     * or the unboxing throws when invoke runs.
     */
    public ConditionalInvoker(StateFlow condition, Function0 action, int caseIndex) {
        this.caseIndex = caseIndex;
        this.condition = condition;
        this.action = action;
    }

    @Override
    public final Object invoke() {
        // Cases 0, 1 and 2 behave the same. Any other caseIndex takes the default branch, which
        // also reads WebViewKt.defaultDimension before checking the flag. Every path returns Unit,
        // whether or not the action ran.
        switch (caseIndex) {
            case 0:
                if ((Boolean) ((MutableStateFlow) condition).getValue()) {
                    action.invoke();
                }
                return Unit.INSTANCE;
            case 1:
                if ((Boolean) ((MutableStateFlow) condition).getValue()) {
                    action.invoke();
                }
                return Unit.INSTANCE;
            case 2:
                if ((Boolean) ((MutableStateFlow) condition).getValue()) {
                    action.invoke();
                }
                return Unit.INSTANCE;
            default:
                // Touching the field makes sure WebViewKt is initialized.
                float dimension = WebViewKt.defaultDimension;
                if ((Boolean) ((MutableStateFlow) condition).getValue()) {
                    action.invoke();
                }
                return Unit.INSTANCE;
        }
    }
}
