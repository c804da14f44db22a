// Stand-in for the state snapshot helpers the renderer's code names.
package flow

/** A source of state snapshots. */
fun interface StateSource {
    fun snapshot(): Any?
}

object StateValues {
    /** The value a snapshot stands for: a State's value, else the snapshot itself. */
    @JvmStatic
    fun resolve(snapshot: Any?): Any? = if (snapshot is kotlinx.coroutines.flow.StateFlow<*>) snapshot.value else snapshot
}
