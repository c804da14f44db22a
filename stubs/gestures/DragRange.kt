// Stand-in for Compose drag gestures: a drag range along an orientation and a drag state.
package gestures

data class DragRange(val orientation: foundation.Orientation, val start: Float)

fun interface DragState {
    fun currentValue(): Any?
}
