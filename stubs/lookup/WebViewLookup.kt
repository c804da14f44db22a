// Stand-in for the web-view plug-in's lookup by name: lookup(name) answers what was registered
// under that name, or fails with a "not-found" channel error.
package lookup

import app.ssl.ChannelException
import java.util.concurrent.ConcurrentHashMap

object WebViewLookup {
    val entries = ConcurrentHashMap<String, Any>()

    fun lookup(name: String): Any = entries[name] ?: throw ChannelException("not-found", "Nothing registered under $name", name)
}
