package app.common

import app.bridge.ResultCallback

object ResultSender {
    /** Answers a failed call the way a successful one is answered: isSuccess false and message. */
    @JvmStatic
    fun sendError(callback: ResultCallback, message: String) {
        callback.success(mapOf("isSuccess" to false, "message" to message))
    }
}
