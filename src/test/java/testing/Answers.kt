package testing

import io.flutter.plugin.common.MethodChannel

/** Every answer a call got, in order; "notImplemented" and "error:code" mark the others. */
class Answers : MethodChannel.Result {
    val all = mutableListOf<Any?>()
    override fun success(result: Any?) { all += result }
    override fun error(errorCode: String, errorMessage: String?, errorDetails: Any?) { all += "error:$errorCode" }
    override fun notImplemented() { all += "notImplemented" }
}
