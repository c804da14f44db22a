// Stand-in for Compose text selection: handle semantics and TextRange (Selection).
package selection

enum class HandleAnchor { Middle }

class HandleInfo(@JvmField val type: Any?, @JvmField val position: Any?, @JvmField val anchor: HandleAnchor, @JvmField val visible: Boolean)

object HandleKeys {
    @JvmField val HANDLE_INFO = Any()
}

interface HashtagHandler {
    fun handlePosition(): Any?
}

data class Selection(val start: Int, val end: Int) {
    companion object {
        @JvmField val Empty = Selection(0, 0)
    }
}

/**
 * Negative offsets are accepted here, while Compose's TextRange throws for them.
 */
fun selectionOf(start: Int, end: Int): Selection = Selection(start, end)
