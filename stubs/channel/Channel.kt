// Stand-in for the Flutter engine's channel classes under their renamed names: the same classes as
// the io.flutter.plugin.common stand-in, plus the JSON codecs (unused: values pass in process) and
// the message handler that pigeon APIs register.
package channel

import app.adapter.Callback

typealias BinaryMessenger = io.flutter.plugin.common.BinaryMessenger
typealias MethodChannel = io.flutter.plugin.common.MethodChannel
typealias MethodCall = io.flutter.plugin.common.MethodCall
typealias MethodCallHandler = io.flutter.plugin.common.MethodChannel.MethodCallHandler
typealias Reply = io.flutter.plugin.common.MethodChannel.Result

class JsonMessageCodec private constructor() {
    companion object {
        @JvmField
        val INSTANCE = JsonMessageCodec()
    }
}

class JsonMethodCodec private constructor() {
    companion object {
        @JvmField
        val INSTANCE = JsonMethodCodec()
    }
}

/** Handles a channel message and answers it through [callback]. */
interface DataFunction {
    fun resolve(o: Any?, callback: Callback)
}
