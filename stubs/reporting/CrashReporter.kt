// Stand-in for the crash-reporting SDK's entry point and core: one shared instance whose core runs
// the submitted tasks at once (the SDK runs them on worker threads) and keeps the custom keys set.
package reporting

class CrashReporter private constructor() {
    val core = CrashCore()
    var collecting: Boolean? = null

    fun setCollectionEnabled(enabled: Boolean) {
        collecting = enabled
    }

    companion object {
        private val shared = CrashReporter()
        @JvmStatic fun getInstance(): CrashReporter = shared
        @JvmStatic fun instance(): CrashReporter = shared
    }
}

class CrashCore {
    val startTime = System.currentTimeMillis()
    val workers = Workers()
    val keys = HashMap<String, String>()

    class Workers {
        val common = Worker()
    }

    class Worker {
        fun submit(task: Runnable) = task.run()
        fun submitTask(task: Runnable) = task.run()
    }
}
