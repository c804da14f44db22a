// Stand-ins for the web-view plug-in's client proxy, its registrar and its instance manager. The
// instance manager is gd.c_2 and the reply handler of its channel messages is
// app.ssl.PigeonChannelHandler, each under another name.
package webview

import android.webkit.WebViewClient

typealias InstanceManager = gd.c_2

class Registrar(val binaryMessenger: Any?, val instanceManager: Any?) {
    fun createCodec(): Any? = null
}

class ClientApi(val registrar: Registrar)

class WebViewClientProxy(val api: ClientApi) : WebViewClient()

typealias ReplyHandler = app.ssl.PigeonChannelHandler
