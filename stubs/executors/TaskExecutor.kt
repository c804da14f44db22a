// Stand-in for WorkManager's task executor: runs tasks on the calling thread.
package executors

import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers
import java.util.concurrent.Executor

open class TaskExecutor : Executor {
    val taskCoroutineDispatcher: CoroutineDispatcher = Dispatchers.Unconfined
    override fun execute(command: Runnable) = command.run()
}
