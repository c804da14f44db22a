// Stand-ins for the futures library: a settable future that runs its listeners once set, and the
// marker value of a cancelled future.
package futures

import java.util.concurrent.Executor

class Cancellation(val cause: Throwable?)

open class SettableFuture<T> {
    @Volatile
    var value: Any? = null
        private set
    private val listeners = mutableListOf<Pair<Runnable, Executor>>()

    fun set(result: T): Boolean {
        val toRun = synchronized(this) {
            if (value != null) return false
            value = result ?: Unit
            listeners.toList().also { listeners.clear() }
        }
        toRun.forEach { (r, e) -> e.execute(r) }
        return true
    }

    fun addListener(listener: Runnable, executor: Executor) {
        synchronized(this) { if (value == null) { listeners.add(listener to executor); return } }
        executor.execute(listener)
    }
}
