// Stand-in for Compose's snapshot observation helpers: there is no current snapshot, so reads are
// never observed and nothing needs restoring.
package snapshots

object SnapshotHelper {
    class Snapshot(val readObserver: ((Any) -> Unit)?)

    @JvmStatic
    fun currentSnapshot(): Snapshot? = null

    @JvmStatic
    fun makeCurrentNonObservable(snapshot: Snapshot?): Any? = null

    @JvmStatic
    fun restoreNonObservable(snapshot: Snapshot?, previous: Any?, readObserver: ((Any) -> Unit)?) {}
}
