// Stand-ins: PigeonListener is the Flutter engine's reply listener of a sent message (the answer,
// or null when nothing handles the channel); InternalPointerEvent is Compose's resolved pointer
// event (its changes by pointer id).
package events

fun interface PigeonListener {
    fun onResult(reply: Any?)
}

class InternalPointerEvent(val changes: sparse.LongSparseArray, pointerInputEvent: common.PointerInputEvent)
