// Stand-in for the ad SDK's logger: writes to android.util.Log.
package com.moloco.sdk.internal

import android.util.Log

object MolocoLogger {
    @JvmStatic @JvmOverloads
    fun debug(tag: String, msg: String, t: Throwable? = null) { Log.d(tag, msg, t) }

    @JvmStatic @JvmOverloads
    fun info(tag: String, msg: String, t: Throwable? = null) { Log.i(tag, msg, t) }

    @JvmStatic @JvmOverloads
    fun warn(tag: String, msg: String, t: Throwable? = null) { Log.w(tag, msg, t) }

    @JvmStatic @JvmOverloads
    fun error(tag: String, msg: String, t: Throwable? = null) { Log.e(tag, msg, t) }
}
