// Stand-ins for the ad SDK's crash handler installer (b_2, b the saved previous handler) and the
// handler it installs (a_2), which passes every crash on to the previous one.
package com.moloco.sdk.internal.error.crash

open class b_2 {
    @JvmField var b: Thread.UncaughtExceptionHandler? = null
}

class a_2(private val owner: b_2) : Thread.UncaughtExceptionHandler {
    override fun uncaughtException(t: Thread, e: Throwable) {
        owner.b?.uncaughtException(t, e)
    }
}
