// Stand-in for the renamed kotlinx.coroutines flow types the renderer's Java code names; they are
// the kotlinx ones (MutableStateFlow delegates to kotlinx's), plus the state snapshot helpers.
@file:OptIn(kotlinx.coroutines.ExperimentalForInheritanceCoroutinesApi::class, kotlinx.coroutines.ExperimentalCoroutinesApi::class)
package flow

interface Flow<T> : kotlinx.coroutines.flow.Flow<T>

interface StateFlow<T> : kotlinx.coroutines.flow.StateFlow<T>, Flow<T>

class MutableStateFlow<T>(value: T) :
    kotlinx.coroutines.flow.MutableStateFlow<T> by kotlinx.coroutines.flow.MutableStateFlow(value), StateFlow<T>

/** A source of state snapshots. */
fun interface StateSource {
    fun snapshot(): Any?
}

object StateValues {
    /** The value a snapshot stands for: a State's value, else the snapshot itself. */
    @JvmStatic
    fun resolve(snapshot: Any?): Any? = if (snapshot is kotlinx.coroutines.flow.StateFlow<*>) snapshot.value else snapshot
}
