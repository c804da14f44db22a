// Stand-ins for the media library's Log (error logs with its throwable) and Util (the SDK level).
package util

import android.os.Build

object Log {
    @JvmStatic
    fun error(tag: String, message: String, throwable: Throwable?) {
        android.util.Log.e(tag, message, throwable)
    }
}

object Platform {
    @JvmStatic
    val sdkInt: Int
        get() = Build.VERSION.SDK_INT
}
