// Stand-in for the constraint tracking worker's log tag under its renamed name: the program's own
// app.constraints.TAG.
package workerlog

object ConstraintTrackingLog {
    @JvmField
    val TAG = app.constraints.TAG
}
