// Stand-in for Compose text types: styles, cursors, a drag range and an editable value.
package text

open class TextAppearance

enum class CursorType { Cursor }

class DragRange(@JvmField val offset: runtime.FloatState, @JvmField val limit: runtime.FloatState)

data class EditableText(val text: String, val selection: selection.Selection, val flags: Int)
