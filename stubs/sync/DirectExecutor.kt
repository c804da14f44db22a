// Stand-in for the direct executor: runs each task on the calling thread.
package sync

import java.util.concurrent.Executor

class DirectExecutor(val kind: Int) : Executor {
    override fun execute(command: Runnable) = command.run()
}
