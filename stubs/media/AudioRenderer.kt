// Stand-ins for the media library's audio renderer and its event dispatcher (events are posted to
// its handler, if any, and reach its listener), and for the in-app messaging impression callback.
package media

import android.os.Handler

class AudioRenderer(val eventDispatcher: EventDispatcher)

class EventDispatcher(val handler: Handler?, val listener: ((Exception) -> Unit)?)

/** Delivers [error] to the dispatcher's listener; kind 8 is the audio sink error event. */
class DispatchTask(private val dispatcher: EventDispatcher, private val error: Exception, private val kind: Int) : Runnable {
    override fun run() {
        dispatcher.listener?.invoke(error)
    }
}

fun interface ImpressionCallback {
    fun trigger()
}
