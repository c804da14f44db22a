/*
 * This test checks that resuming a RendererContinuation stores the incoming result and marks the
 * label before calling its function. The function's return value is then delivered to the
 * completion continuation.
 */
package com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.templates.renderer

import org.junit.Assert.assertEquals
import org.junit.Test
import kotlin.coroutines.Continuation
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.EmptyCoroutineContext

class RendererContinuationTest {
    @Test
    fun resumingRunsTheFunctionAndCompletes() {
        var completed: Result<Any?>? = null
        val callback = object : Continuation<Any?> {
            override val context: CoroutineContext = EmptyCoroutineContext
            override fun resumeWith(result: Result<Any?>) {
                completed = result
            }
        }
        lateinit var continuation: RendererContinuation
        val function = object : (Any?, Any?) -> Any? {
            // The function reads the continuation's fields at call time, so the string shows what
            // resumeWith stored before invoking it.
            override fun invoke(p1: Any?, p2: Any?): Any? = "done after ${continuation.result}, label ${continuation.label}"
        }
        continuation = RendererContinuation(function, callback)
        continuation.label = 1
        continuation.resumeWith(Result.success("event"))
        // Int.MIN_VALUE is the sign bit alone, so 1 or Int.MIN_VALUE shows the label kept 1 with
        // its top bit set.
        assertEquals(Result.success("done after event, label ${1 or Int.MIN_VALUE}"), completed)
    }
}
