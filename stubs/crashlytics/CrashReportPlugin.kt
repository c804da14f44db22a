// Stand-in for the crash Flutter plug-in: its build-id override, its channel, and the stack frame
// reader for frames sent from Dart.
package crashlytics

class CrashReportPlugin {
    var buildIdOverride: String? = null
    var channel: Any? = null

    companion object {
        /** A frame without a method is skipped (null). */
        @JvmStatic
        fun toStackTraceElement(frame: Map<String, String>): StackTraceElement? {
            val method = frame["method"] ?: return null
            return StackTraceElement(frame["class"] ?: "", method, frame["file"], frame["line"]?.toIntOrNull() ?: 0)
        }
    }
}
