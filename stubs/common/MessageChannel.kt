// Stand-in for the Flutter engine's BasicMessageChannel (under two renamed names, C4.n aliases it):
// p(message, reply) sends a message on the channel and hands the answer to the reply listener.
// The codec is unused: values pass in process through the messenger stand-in.
package common

import events.PigeonListener
import io.flutter.plugin.common.BinaryMessenger

class MessageChannel(
    private val messenger: BinaryMessenger,
    private val name: String,
    codec: Any?,
    taskQueue: Any? = null,
    mask: Int = 0,
) {
    fun p(message: Any?, reply: PigeonListener?) {
        messenger.send(name, message) { answer -> reply?.onResult(answer) }
    }

    /** The same send under the name DispatchRunnable uses (messaging.ChannelSender). */
    fun send(message: Any?, reply: PigeonListener?) = p(message, reply)
}

/** Pointer samples of one input event. */
class PointerInputEvent(@JvmField val pointers: List<*>)
