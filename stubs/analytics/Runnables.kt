// Stand-ins for the media library's analytics collector: events sent are recorded.
package analytics

import engine.ListenerCollection

open class AnalyticsCollector(val listeners: ListenerCollection) {
    val sent = mutableListOf<Int>()
    var queueTracker = tracking.QueueTracker()
    var player: Any? = null

    fun currentEventTime(): Any? = null
    fun sendEvent(eventTime: Any?, eventId: Int, task: Any?) { sent.add(eventId) }
    open fun onLoadEvent(windowIndex: Int?, period: Any?, event: Any?) {}
}

class AnalyticsEventTask(val kind: Int)
