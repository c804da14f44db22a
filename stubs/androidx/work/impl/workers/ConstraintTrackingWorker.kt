// Stand-in for WorkManager's ConstraintTrackingWorker: the fields its start-work step reads.
package androidx.work.impl.workers

import android.content.Context
import futures.SettableFuture
import java.util.UUID
import java.util.concurrent.Executor

/**
 * Each instance gets a random id here; WorkManager takes it from the worker's parameters.
 */
open class ConstraintTrackingWorker(
    val applicationContext: Context,
    val inputData: Data,
    val workerFactory: WorkerFactory,
    val backgroundExecutor: Executor
) {
    val id: UUID = UUID.randomUUID()
    val a: Any? = null
    val b = Any()
    var c = false
    val d = SettableFuture<Any?>()
    var e: Delegate? = null

    class Data(private val values: Map<String, String?>) {
        fun b(key: String): String? = values[key]
    }

    fun interface WorkerFactory {
        fun a(context: Context, className: String, params: Any?): Delegate?
    }

    fun interface Delegate {
        fun startWork(): SettableFuture<Any?>
    }
}
