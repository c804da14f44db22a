// Stand-in for a renamed library's event-sink listener.
package feeds

import sink.EventSink

interface DataListener {
    fun bindListener(sink: EventSink)
}
