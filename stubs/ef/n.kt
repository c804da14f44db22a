// Stand-in for the flow library's renamed launchIn: starts collecting in the scope.
package ef

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

object n {
    @JvmStatic
    fun v(flow: Any?, scope: CoroutineScope): Job = scope.launch { }
}
