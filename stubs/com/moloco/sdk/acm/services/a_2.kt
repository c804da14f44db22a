// Stand-ins for the ad SDK's metrics services: a_2 the app lifecycle observer whose a.a() flushes,
// b_2.b its logger.
package com.moloco.sdk.acm.services

import android.util.Log

open class a_2(@JvmField val a: Flush) {
    fun interface Flush {
        fun a()
    }
}

object b_2 {
    @JvmStatic
    fun b(tag: String, message: String) { Log.d(tag, message) }
}
