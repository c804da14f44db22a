// Stand-ins for the web-view plug-in's internals under renamed names: c_2 is the instance manager
// (containsInstance, also named d, tells whether an instance is still tracked; webview.InstanceManager
// names it too); G_2 is the reply listener, the same class as app.ssl.PigeonChannelHandler built with a
// callback and a kind.
package gd

import java.util.Collections
import java.util.WeakHashMap

open class c_2 {
    private val instances: MutableSet<Any> = Collections.synchronizedSet(Collections.newSetFromMap(WeakHashMap()))

    fun add(instance: Any) {
        instances.add(instance)
    }

    fun d(instance: Any): Boolean = containsInstance(instance)

    fun containsInstance(instance: Any?): Boolean = instance in instances
}

typealias G_2 = app.ssl.PigeonChannelHandler
