package billing

import channels.MessageCodec
import io.flutter.plugin.common.BinaryMessenger

/** Calls from the platform to Dart (user choice billing) go out through [messenger]. */
class CallbackApi(@JvmField val messenger: BinaryMessenger) {
    companion object {
        /** Values pass in process, so the codec does no work. */
        @JvmField
        val codec: Lazy<MessageCodec> = lazy { object : MessageCodec {} }
    }
}

/**
 * Turns Dart's reply on [channelName] into a result for [callback]: an error list fails with
 * PlatformBillingException, no reply fails as a lost connection, else success.
 */
class ReplyHandler(
    private val callback: (Result<Unit>) -> Unit,
    private val channelName: String,
    tag: Int
) : events.PigeonListener {
    override fun onResult(reply: Any?) {
        callback(
            when {
                reply !is List<*> -> Result.failure(
                    PlatformBillingException("channel-error", "Unable to establish connection on channel: '$channelName'.", "")
                )
                reply.size > 1 -> Result.failure(
                    PlatformBillingException(reply[0] as String, reply[1] as String?, reply[2]?.toString())
                )
                else -> Result.success(Unit)
            }
        )
    }
}
