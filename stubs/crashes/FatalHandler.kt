// Stand-in for the crash SDK's fatal error path; does nothing.
package crashes

object FatalHandler {
    @JvmStatic fun recordFatal(error: Throwable) {}
}
