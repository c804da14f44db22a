// Stand-in for the performance SDK's network request metric: URL, method, its timer and builder.
package network

import timing.Stopwatch

open class RequestMetric(val url: String?, val method: String, val transport: Any?, val timer: Stopwatch) {
    val builder = Builder()

    class Builder {
        var startTime = 0L
            private set
        fun setStartTime(micros: Long) = apply { startTime = micros }
    }
}
