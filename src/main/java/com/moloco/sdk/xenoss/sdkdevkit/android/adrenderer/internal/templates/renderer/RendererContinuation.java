/*
 * Holds the state of a suspended renderer call so it can be resumed: a label, the last result, and
 * stepFunction and eventHandler kept across the suspension.
 */
package com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.templates.renderer;

import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

import com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.templates.renderer.events.handlers.RendererEvent;

public final class RendererContinuation extends ContinuationImpl {
    public Object result;
    public Function2 stepFunction;
    public RendererEvent eventHandler;
    public int label;
    public final Function2 suspendFunction;


    public RendererContinuation(final Function2 suspendFunction, final Continuation<Object> callback) {
        super(callback);
        this.suspendFunction = suspendFunction;
    }

    @Override
    public final Object invokeSuspend(final Object result) {
        this.result = result;
        // Sets the top bit of label while keeping its lower bits, then re-enters suspendFunction
        // with this object, so the call receives this continuation rather than a fresh one.
        this.label |= 0x80000000;
        return this.suspendFunction.invoke(null, this);
    }
}
