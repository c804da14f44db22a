// Stand-in for the performance SDK's Trace with its renamed fields: d name, k start and l end
// timers, e counters, h subtraces, g sessions.
package com.google.firebase.perf.metrics

import counters.Counter
import sessions.PerfSession

open class Trace(name: String?, transport: Any?, clock: Any?, appState: Any?, gauges: Any?) {
    @JvmField val d: String? = name
    @JvmField var k = Timer()
    @JvmField val l = Timer()
    @JvmField val e = HashMap<String, Counter>()
    @JvmField val h = ArrayList<Trace>()
    @JvmField val g: MutableList<PerfSession?> = ArrayList()
    val attributes = HashMap<String, String>()
    var started = false
        private set

    fun start() { k = Timer(); started = true }

    /** a: the time in microseconds; c(end): the microseconds from this to end. */
    class Timer(@JvmField val a: Long = System.nanoTime() / 1000) {
        fun c(end: Timer) = end.a - a
    }
}
