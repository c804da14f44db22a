package app.ssl

/**
 * An error of the web-view channels, sent to or received from the Dart side as code, message and
 * details.
 */
class ChannelException(val code: String, val errorMessage: String?, val details: Any?) : RuntimeException(errorMessage)
