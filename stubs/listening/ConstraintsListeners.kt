// Stand-in for WorkManager's constraint listening: a job on the given dispatcher.
package listening

import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

object ConstraintsListeners {
    @JvmStatic
    fun listen(tracker: Any?, workSpec: Any?, dispatcher: CoroutineDispatcher, listener: Any?): Job =
        CoroutineScope(dispatcher).launch { }
}
