// Stand-ins for the performance plug-in: its trace and metric tables with their id counters, the
// metric request and the error reply.
package perf

import bridge.ReplyCallback
import com.google.firebase.perf.metrics.Trace
import network.RequestMetric
import result.Outcome

object PerfPlugin {
    @JvmStatic var nextTraceId = 0
    @JvmStatic var nextMetricId = 0
    @JvmStatic val traces = HashMap<Int, Trace>()
    @JvmStatic val metrics = HashMap<Int, RequestMetric>()

    @JvmStatic
    fun reportError(callback: ReplyCallback, e: Exception) = callback.invoke(Outcome(e))
}

enum class HttpMethod { CONNECT, DELETE, GET, HEAD, OPTIONS, PATCH, POST, PUT, TRACE }

class MetricRequest(val url: String?, val method: HttpMethod)
