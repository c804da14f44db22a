// Stand-in for the remote config SDK's settings: its executor and the custom signals set.
package remote

import java.util.concurrent.Executor

open class RemoteSettings(val executor: Executor) {
    var customSignals: Any? = null
}
