// Stand-ins for WorkManager's constraint tracker (a work spec's constraints are met unless the
// trackers hold it) and the media library's period queue tracker.
package tracking

import com.google.common.collect.ImmutableList

open class WorkConstraintsTracker(val trackers: Set<Any?>) {
    fun areAllConstraintsMet(workSpec: Any?) = workSpec !in trackers
}

open class QueueTracker {
    var queue: Any? = ImmutableList.of<Any>()
    var playingPeriod: Any? = null
    var readingPeriod: Any? = null
    var currentPeriod: Any? = null
    var period: Any? = null

    fun refreshTimeline(timeline: Any?) {}
    fun refreshPlaybackTimeline(timeline: Any?) {}

    companion object {
        // The playing period, or the head of the queue when none plays.
        @JvmStatic
        fun findCurrentPeriod(player: Any?, queue: ImmutableList<*>, playing: Any?, period: Any?): Any? =
            playing ?: queue.firstOrNull()

        @JvmStatic
        fun findCurrentPlaybackPeriod(player: Any?, queue: ImmutableList<*>, playing: Any?, period: Any?): Any? =
            findCurrentPeriod(player, queue, playing, period)
    }
}
