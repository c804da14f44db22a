/*
 * Adapts the result of a WebView JavaScript evaluation to whoever asked for it, using the kind
 * code to decide how the untyped target and value are cast. The caller must pair each kind with a
 * matching target type; a mismatched pairing throws ClassCastException inside onReceiveValue.
 */
package com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.templates.bridge

import android.webkit.ValueCallback
import com.moloco.sdk.acm.MetricEvent
import com.moloco.sdk.acm.recorder.MetricsRecorder
import com.moloco.sdk.internal.MolocoLogger
import com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.templates.renderer.TemplateRenderer
import templatebridge.TemplateBridgeHost

/**
 * Handles a value returned to a WebView callback, selected by [kind]:
 * 0 records and logs a completed notify-ready call, any other kind
 * forwards the value to [target] as a successful [Result].
 */
class BridgeResultCallback(
    private val target: Any,
    private val kind: Int,
) : ValueCallback<Any?> {

    override fun onReceiveValue(value: Any?) {
        when (kind) {
            0 -> {
                // Kind 0 needs a TemplateBridgeHost whose recorder is a MetricsRecorder and whose
                // webView is a TemplateRenderer. The tag records whether the renderer was attached
                // to a window when the result arrived.
                val host = target as TemplateBridgeHost
                (value as String?).let { output ->
                    (host.recorder as MetricsRecorder).record(
                        MetricEvent("template_bridge_notify_ready_completed").apply {
                            withTag("attached", (host.webView as TemplateRenderer).isAttachedToWindow.toString())
                        },
                    )
                    MolocoLogger.info(
                        "TemplateBridgeImpl",
                        "notifyReadyEvent call completed, result: $output",
                    )
                }
            }
            1 -> {
                // Kind 1 expects a one-argument function taking Result<Boolean?>. A null script
                // value is passed on as success(null), not as a failure.
                @Suppress("UNCHECKED_CAST")
                val cb = target as (Result<Boolean?>) -> Unit
                (value as Boolean?).let { result ->
                    cb(Result.success(result))
                }
            }
            else -> {
                // Any other kind, for example 2, reads the value as String? and delivers success
                // with that string or null.
                @Suppress("UNCHECKED_CAST")
                val cb = target as (Result<String?>) -> Unit
                (value as String?).let { result ->
                    cb(Result.success(result))
                }
            }
        }
    }
}
