// Stand-in for the Flutter engine's navigation channel handler (renamed): it answers every call
// with null.
package handlers

import io.flutter.plugin.common.MethodCall
import io.flutter.plugin.common.MethodChannel

class DefaultCallHandler(kind: Int) : MethodChannel.MethodCallHandler {
    override fun onMethodCall(call: MethodCall, result: MethodChannel.Result) {
        result.success(null)
    }
}
