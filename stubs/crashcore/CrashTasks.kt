// Stand-ins for the crash SDK's queued work: set a custom key, log a line, record an exception.
package crashcore

import reporting.CrashCore

class KeyValueTask(val core: CrashCore, val key: String, val value: String, val kind: Int) : Runnable {
    override fun run() {
        core.keys[key] = value
    }
}

class LogTask(val core: CrashCore, val time: Long, val message: String) : Runnable {
    override fun run() {}
}

class RecordExceptionTask(val core: CrashCore, val error: Throwable, val kind: Int) : Runnable {
    override fun run() {}
}
