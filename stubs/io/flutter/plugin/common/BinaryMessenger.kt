// Stand-in for the Flutter engine's messaging (BinaryMessenger, MethodChannel, MethodCall,
// EventChannel). No Dart and no codec: values pass in process. A message sent on a channel name
// reaches the handler registered under that name, and its reply comes back to the sender. Replies
// and events travel as envelopes: listOf(value) for success, listOf(code, message, details) for an
// error, null for notImplemented / end of stream.
package io.flutter.plugin.common

import java.util.concurrent.atomic.AtomicBoolean

open class BinaryMessenger {
    fun interface MessageHandler {
        fun onMessage(message: Any?, reply: (Any?) -> Unit)
    }

    private val handlers = HashMap<String, MessageHandler>()
    private val hostListeners = HashMap<String, (Any?) -> Unit>()

    /** Platform side: handles messages sent on [channel]; null removes the handler. */
    fun setMessageHandler(channel: String, handler: MessageHandler?) {
        if (handler == null) handlers.remove(channel) else handlers[channel] = handler
    }

    /** Host side: sends to the platform handler; with none registered the reply is null. */
    fun send(channel: String, message: Any?, reply: (Any?) -> Unit = {}) {
        val handler = handlers[channel] ?: return reply(null)
        handler.onMessage(message, reply)
    }

    /** Host side: receives what the platform sends on [channel] (events). */
    fun setHostListener(channel: String, listener: ((Any?) -> Unit)?) {
        if (listener == null) hostListeners.remove(channel) else hostListeners[channel] = listener
    }

    /** Platform side: sends to the host listener of [channel], if any. */
    fun sendToHost(channel: String, message: Any?) {
        hostListeners[channel]?.invoke(message)
    }
}

class MethodCall(@JvmField val method: String, @JvmField val arguments: Any?) {
    @Suppress("UNCHECKED_CAST")
    fun <T> argument(key: String): T? = (arguments as Map<*, *>?)?.get(key) as T?
}

class MethodChannel(private val messenger: BinaryMessenger, private val name: String) {
    /** The codec and task queue are accepted and unused: values pass as they are. */
    constructor(messenger: BinaryMessenger, name: String, codec: Any?, taskQueue: Any?) : this(messenger, name)

    interface Result {
        fun success(result: Any?)
        fun error(errorCode: String, errorMessage: String?, errorDetails: Any?)
        fun notImplemented()
    }

    interface MethodCallHandler {
        fun onMethodCall(call: MethodCall, result: Result)
    }

    fun setMethodCallHandler(handler: MethodCallHandler?) {
        messenger.setMessageHandler(name, handler?.let { h ->
            BinaryMessenger.MessageHandler { message, reply -> h.onMethodCall(message as MethodCall, Reply(reply)) }
        })
    }

    /** Host side: calls [method] on the platform handler; [callback] gets its answer. */
    fun invokeMethod(method: String, arguments: Any?, callback: Result? = null) {
        messenger.send(name, MethodCall(method, arguments)) { envelope ->
            val list = envelope as List<*>?
            when {
                list == null -> callback?.notImplemented()
                list.size == 1 -> callback?.success(list[0])
                else -> callback?.error(list[0] as String, list[1] as String?, list[2])
            }
        }
    }

    /** Like the engine, a call may be answered only once. */
    private class Reply(private val reply: (Any?) -> Unit) : Result {
        private val done = AtomicBoolean()
        private fun send(envelope: Any?) {
            check(done.compareAndSet(false, true)) { "Reply already submitted" }
            reply(envelope)
        }
        override fun success(result: Any?) = send(listOf(result))
        override fun error(errorCode: String, errorMessage: String?, errorDetails: Any?) =
            send(listOf(errorCode, errorMessage, errorDetails))
        override fun notImplemented() = send(null)
    }
}

class EventChannel(private val messenger: BinaryMessenger, private val name: String) {
    interface EventSink {
        fun success(event: Any?)
        fun error(errorCode: String, errorMessage: String?, errorDetails: Any?)
        fun endOfStream()
    }

    interface StreamHandler {
        fun onListen(arguments: Any?, events: EventSink?)
        fun onCancel(arguments: Any?)
    }

    /** Platform side: "listen" and "cancel" calls on this channel reach [handler]. */
    fun setStreamHandler(handler: StreamHandler?) {
        messenger.setMessageHandler(name, handler?.let { h ->
            BinaryMessenger.MessageHandler { message, reply ->
                val call = message as MethodCall
                if (call.method == "listen") h.onListen(call.arguments, Sink()) else h.onCancel(call.arguments)
                reply(listOf(null))
            }
        })
    }

    /** Host side: subscribes [sink] to the stream (what Dart's receiveBroadcastStream does). */
    fun listen(arguments: Any?, sink: EventSink) {
        messenger.setHostListener(name) { envelope ->
            val list = envelope as List<*>?
            when {
                list == null -> sink.endOfStream()
                list.size == 1 -> sink.success(list[0])
                else -> sink.error(list[0] as String, list[1] as String?, list[2])
            }
        }
        messenger.send(name, MethodCall("listen", arguments))
    }

    private inner class Sink : EventSink {
        override fun success(event: Any?) = messenger.sendToHost(name, listOf(event))
        override fun error(errorCode: String, errorMessage: String?, errorDetails: Any?) =
            messenger.sendToHost(name, listOf(errorCode, errorMessage, errorDetails))
        override fun endOfStream() = messenger.sendToHost(name, null)
    }
}
