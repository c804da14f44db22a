// Stand-in for the crash SDK's report controller: initialisation, the report sender, its worker
// and the task set once reports may be sent.
package reports

import com.google.android.gms.tasks.TaskCompletionSource
import java.util.concurrent.Executor

open class ReportController(val worker: Worker) {
    val reportSender = ReportSender()
    val readyTask = TaskCompletionSource<Any?>()
    var initialized = false

    class Worker(val executor: Executor)

    open class ReportSender {
        var sends = 0
        fun sendReports(settings: Any?, executor: Executor) { sends++ }
    }

    companion object {
        @JvmStatic
        fun initialize(controller: ReportController) { controller.initialized = true }
    }
}
