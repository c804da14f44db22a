// Stand-ins for the media library's utilities: logging and a handler to post on.
package mediautil

import android.util.Log

object MediaLog {
    @JvmStatic
    fun error(tag: String, message: String, e: Throwable?) { Log.e(tag, message, e) }
}

fun interface PostingHandler {
    fun post(runnable: Runnable): Boolean
}
