// Stand-in for a transport library's sender.
package transport

import encoding.Payload
import handlers.TaggedHandler

interface Sender {
    fun send(payload: Payload, handler: TaggedHandler)
}
