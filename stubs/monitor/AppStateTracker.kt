// Stand-in for the performance SDK's app state monitor.
package monitor

open class AppStateTracker {
    companion object {
        private val instance = AppStateTracker()
        @JvmStatic
        fun instance() = instance
    }
}
