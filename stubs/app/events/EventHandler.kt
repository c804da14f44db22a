// Stand-in for the host's event handler.
package app.events

fun interface EventHandler {
    fun handle(event: Ce.z_2)
}
