package app.ssl

import android.webkit.WebViewClient

/**
 * The native WebViewClient of the web-view channels. [a] is its channel API, whose registrar holds
 * the messenger ([Registrar.b]), the instance manager ([Registrar.c]) and the codec ([Registrar.p]).
 */
open class Q_2(@JvmField val a: Api) : WebViewClient() {
    class Api(@JvmField val a: Registrar)

    class Registrar(@JvmField val b: Any?, @JvmField val c: Any?, private val codec: Any? = null) {
        fun p(): Any? = codec
    }
}
