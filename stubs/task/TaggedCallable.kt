// Stand-in for the remote config SDK's tagged callable; kind 7 sets the custom signals.
package task

import remote.RemoteSettings
import java.util.concurrent.Callable

class TaggedCallable(val kind: Int, val target: Any?, val value: Any?) : Callable<Any?> {
    override fun call(): Any? {
        (target as RemoteSettings).customSignals = value
        return null
    }
}
