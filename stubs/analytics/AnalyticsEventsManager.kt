// Stand-in for the in-app messaging analytics events manager: its connector registers listeners
// under an origin and returns a handle, which the manager keeps.
package analytics

class AnalyticsEventsManager(val connector: Connector) {
    var handle: Any? = null

    fun interface Connector {
        fun register(origin: String, listener: Any): Any?
    }
}
