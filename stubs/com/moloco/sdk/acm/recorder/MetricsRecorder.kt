// Stand-in for the SDK's metrics recorder.
package com.moloco.sdk.acm.recorder

import com.moloco.sdk.acm.MetricEvent

fun interface MetricsRecorder {
    fun record(event: MetricEvent)
}
