// Stand-ins for the media engine's listener set and the idle monitor.
package engine

import java.util.concurrent.CopyOnWriteArraySet

open class ListenerCollection(val finishedEvent: Any?) {
    val holders: Any = CopyOnWriteArraySet<Any?>()
    var released = false

    fun release() {
        (holders as MutableSet<*>).clear()
        released = true
    }
}

open class IdleMonitor(val host: Host) {
    var idleDurationMs = 0L

    class Host(val owner: Any?)
}

open class IdleOwner {
    var idleTimeoutReached = false
}
