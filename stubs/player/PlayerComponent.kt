// Stand-ins for the media player's component (with its analytics collector), player base and
// period holder.
package player

import analytics.AnalyticsCollector

class PlayerComponent(val analytics: AnalyticsCollector)

fun interface PlayerBase {
    fun currentTimeline(): Any?
}

class PeriodHolder(val uid: Any?)
