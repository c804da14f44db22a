// Stand-ins for the media library's analytics collector.
package analytics

import engine.ListenerCollection

/**
 * sendEvent here notifies no listeners, unlike the media library's collector.
 */
open class AnalyticsCollector(val listeners: ListenerCollection) {
    var queueTracker = tracking.QueueTracker()
    var player: Any? = null

    fun currentEventTime(): Any? = null
    fun sendEvent(eventTime: Any?, eventId: Int, task: Any?) {}
    open fun onLoadEvent(windowIndex: Int?, period: Any?, event: Any?) {}
}

class AnalyticsEventTask(val kind: Int)
