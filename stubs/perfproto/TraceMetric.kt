// Stand-in for the performance SDK's trace message and its builder.
package perfproto

class TraceMetric private constructor(b: Builder) {
    val name = b.name
    val startTime = b.startTime
    val duration = b.duration
    val counters: Map<String, Long> = b.counters.toMap()
    val subtraces: List<TraceMetric> = b.subtraces.toList()
    val attributes: Map<String, String> = b.attributes.toMap()
    val sessions: List<Any?> = b.sessions.toList()

    class Builder {
        var name: String? = null
            private set
        var startTime = 0L
            private set
        var duration = 0L
            private set
        val counters = LinkedHashMap<String, Long>()
        val subtraces = ArrayList<TraceMetric>()
        val attributes = LinkedHashMap<String, String>()
        val sessions = ArrayList<Any?>()

        // A null name is stored here, while a generated protobuf builder throws
        // NullPointerException on null.
        fun setName(name: String?) = apply { this.name = name }
        fun setStartTime(micros: Long) = apply { startTime = micros }
        fun setDuration(micros: Long) = apply { duration = micros }
        fun putCounter(count: Long, name: String) = apply { counters[name] = count }
        fun addSubtrace(trace: TraceMetric) = apply { subtraces.add(trace) }
        fun putAllAttributes(map: Map<String, String>) = apply { attributes.putAll(map) }
        fun addAllSessions(list: List<Any?>) = apply { sessions.addAll(list) }
        fun build(): Any = TraceMetric(this)
    }

    companion object {
        @JvmStatic
        fun newBuilder() = Builder()
    }
}
