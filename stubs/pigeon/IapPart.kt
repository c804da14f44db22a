// Stand-in for the Flutter engine's BasicMessageChannel (pigeon's Dart callbacks): a message goes
// to the messenger under the channel name and the answer comes back to reply.
package pigeon

import channels.MessageCodec
import io.flutter.plugin.common.BinaryMessenger

class MessageChannel(
    private val messenger: BinaryMessenger,
    private val name: String,
    codec: MessageCodec?,
    taskQueue: Any?,
    flags: Int
) {
    fun send(message: Any?, reply: (Any?) -> Unit) = messenger.send(name, message, reply)
}
