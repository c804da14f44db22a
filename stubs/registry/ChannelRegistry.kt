// Stand-in for the callback a web-view channel reports its failures to: register(error) records a
// failed call, newest last.
package registry

import java.util.concurrent.CopyOnWriteArrayList

object ChannelRegistry {
    val errors = CopyOnWriteArrayList<Throwable>()

    fun register(error: Throwable) {
        errors.add(error)
    }
}
