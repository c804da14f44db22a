// Stand-ins for WorkManager's renamed worker results (failure, retry) and CoroutineWorker.
package androidx.work

open class l_2
open class m_2

open class CoroutineWorker {
    companion object {
        // Runs when the worker's future completes; nothing to cancel in the stand-in.
        @JvmStatic
        fun a(worker: CoroutineWorker) {}
    }
}
