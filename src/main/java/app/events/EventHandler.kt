// The event handler that DelegatingCollector kind 0 calls once the event is on the shared flow.
package app.events

fun interface EventHandler {
    fun handle(event: Ce.z_2)
}
