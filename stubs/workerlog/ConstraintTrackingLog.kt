// Stand-in for the log tag of WorkManager's constraint tracking worker.
package workerlog

object ConstraintTrackingLog {
    @JvmField
    val TAG = "WM-ConstraintTrkngWrkr"
}
