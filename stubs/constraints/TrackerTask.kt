// Stand-in for WorkManager's tracker task that forwards a delegate's result to the worker.
package constraints

import androidx.work.impl.workers.ConstraintTrackingWorker
import futures.SettableFuture

class TrackerTask(val kind: Int, val worker: ConstraintTrackingWorker, val future: SettableFuture<Any?>) : Runnable {
    override fun run() { worker.d.set(future.value) }
}
