// Stand-in for the performance SDK's entry point.
package perfcore

open class PerfService {
    companion object {
        private val instance = PerfService()
        @JvmStatic
        fun instance() = instance
    }
}
