// Stand-ins for the media library's utilities: logging, platform level and a handler to post on.
package mediautil

import android.os.Build
import android.util.Log

object MediaLog {
    @JvmStatic
    fun error(tag: String, message: String, e: Throwable?) { Log.e(tag, message, e) }
}

object MediaPlatform {
    @JvmField
    val SDK_INT = Build.VERSION.SDK_INT
}

fun interface PostingHandler {
    fun post(runnable: Runnable): Boolean
}
