// Stand-in for WorkManager's Logger: a logcat logger with a minimum level, and the tag prefix.
package androidx.work

import android.util.Log

open class Logger(@JvmField var a: Int) {
    /** Debug message, written when the level allows it. */
    fun a(tag: String, message: String) {
        if (a <= Log.DEBUG) Log.d(tag, message)
    }

    /** Error message, written when the level allows it. */
    fun b(tag: String, message: String) {
        if (a <= Log.ERROR) Log.e(tag, message)
    }

    companion object {
        private const val PREFIX = "WM-"
        private const val MAX_TAG_LENGTH = 23
        private val instance = Logger(Log.INFO)

        @JvmStatic
        fun get(): Logger = instance

        /** The tag with WorkManager's common prefix, cut to Android's tag length. */
        @JvmStatic
        fun tagWithPrefix(tag: String): String = (PREFIX + tag).take(MAX_TAG_LENGTH)
    }
}
