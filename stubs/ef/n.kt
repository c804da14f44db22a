// Stand-in for the flow library's renamed launchIn: launches an empty job and never collects the flow.
package ef

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

object n {
    @JvmStatic
    fun v(flow: Any?, scope: CoroutineScope): Job = scope.launch { }
}
