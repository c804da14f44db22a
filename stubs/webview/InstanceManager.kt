// Stand-ins for the web-view plug-in's client proxy, its registrar and its instance manager. The
// reply handler of its channel messages is app.ssl.PigeonChannelHandler under another name.
package webview

import android.webkit.WebViewClient

class InstanceManager {
    private val instances = HashSet<Any>()
    fun add(instance: Any) = instances.add(instance)
    fun containsInstance(instance: Any?): Boolean = instances.contains(instance)
}

class Registrar(val binaryMessenger: Any?, val instanceManager: Any?) {
    fun createCodec(): Any? = null
}

class ClientApi(val registrar: Registrar)

class WebViewClientProxy(val api: ClientApi) : WebViewClient()

typealias ReplyHandler = app.ssl.PigeonChannelHandler
