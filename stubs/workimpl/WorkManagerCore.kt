// Stand-in for WorkManager's implementation object: its database of work specs, trackers (the work
// specs whose constraints are not met) and task executor.
package workimpl

import android.content.Context

open class WorkManagerCore {
    val workDatabase = Database()
    val trackers = HashSet<Any?>()
    val workTaskExecutor: Any = executors.TaskExecutor()

    class Database {
        val specs = HashMap<String, Any>()
        fun workSpecDao() = this
        fun getWorkSpec(id: String): Any? = specs[id]
    }

    companion object {
        private val instance = WorkManagerCore()
        @JvmStatic
        fun getInstance(context: Context): WorkManagerCore = instance
    }
}
