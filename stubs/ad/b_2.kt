// Stand-in for the sign-in plug-in's delegate (b_2), its channel error (d_2) and the result
// callback (i_2) a request answers through.
package ad

import android.app.Activity

open class b_2 {
    /** The request in progress, if any. */
    @JvmField
    var e: Any? = null

    /** The activity in the foreground, if any. */
    @JvmField
    var b: Activity? = null

    /** Starts [method] as the request in progress; its outcome goes to [callback]. */
    open fun b(method: String, scopes: Any?, hint: Any?, serverClientId: Any?, callback: i_2, account: String?) {
        e = method
    }
}

class d_2(val code: String, message: String?) : RuntimeException(message)

fun interface i_2 {
    fun b(error: Throwable)
}
