/*
 * These tests check that BridgeResultCallback's integer kind decides how the value returned from
 * the web view is handled. Kind 0 records a notify-ready metric through the host's MetricsRecorder
 * and logs the result. Kinds 1 and 2 pass the value to a Result-taking function as a success.
 */
package com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.templates.bridge

import com.moloco.sdk.acm.MetricEvent
import com.moloco.sdk.acm.recorder.MetricsRecorder
import com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.templates.renderer.TemplateRenderer
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.shadows.ShadowLog
import templatebridge.TemplateBridgeHost

@RunWith(RobolectricTestRunner::class)
class BridgeResultCallbackTest {
    @Test
    fun notifyReadyIsRecordedAndLogged() {
        val events = ArrayList<MetricEvent>()
        // The recorder lambda collects every event, and the renderer is created fresh for this
        // host.
        val host = TemplateBridgeHost(MetricsRecorder { events += it }, TemplateRenderer(RuntimeEnvironment.getApplication()))
        BridgeResultCallback(host, 0).onReceiveValue("ok")
        assertEquals("template_bridge_notify_ready_completed", events.single().name)
        // Here the single tag reports attached as false.
        assertEquals(mapOf("attached" to "false"), events.single().tags)
        // Robolectric's ShadowLog captures Log calls under the given tag.
        assertTrue(ShadowLog.getLogsForTag("TemplateBridgeImpl").any { it.msg.endsWith("result: ok") })
    }

    @Test
    fun otherKindsPassTheValueOnAsSuccess() {
        val results = ArrayList<Result<Any?>>()
        BridgeResultCallback({ r: Result<Boolean?> -> results += r }, 1).onReceiveValue(true)
        // A null value is still passed on as a success, not a failure.
        BridgeResultCallback({ r: Result<String?> -> results += r }, 2).onReceiveValue(null)
        assertEquals(listOf(Result.success(true), Result.success(null)), results)
    }
}
