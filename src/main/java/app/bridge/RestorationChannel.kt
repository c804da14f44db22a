package app.bridge

import io.flutter.plugin.common.BinaryMessenger
import io.flutter.plugin.common.MethodChannel

/**
 * The "flutter/restoration" channel: the framework gets the engine's restoration data (waiting for
 * it when [waitForData] is set and none has arrived) and puts its own. The calls are handled by
 * DelegatingAdapter kind 2.
 */
class RestorationChannel(messenger: BinaryMessenger, val waitForData: Boolean) {
    var frameworkRequestedData = false
    var engineHasData = false
    var pendingReply: ChannelReply? = null
    var restorationData: ByteArray? = null

    init {
        MethodChannel(messenger, "flutter/restoration", null, null).setMethodCallHandler(DelegatingAdapter(this, 2))
    }

    /** The engine's data arrives; a get that was waiting for it is answered now. */
    fun engineDataArrived(data: ByteArray?) {
        engineHasData = true
        restorationData = data
        pendingReply?.success(packageData(data))
        pendingReply = null
    }

    companion object {
        @JvmStatic
        fun packageData(data: ByteArray?): Map<String, Any?> = mapOf("enabled" to true, "data" to data)
    }
}
