// Stand-in for Compose's measuring: a Measurable measures to a Placeable of a given size; the
// MeasureScope holds the density, the layout direction and the measurables of each subcomposed slot.
package measure

import androidx.compose.ui.unit.LayoutDirection
import kotlin.math.roundToInt

class Placeable(@JvmField val width: Int, @JvmField val height: Int) {
    /** Where the last placement put it; null until placed. */
    var position: Pair<Int, Int>? = null

    fun place(x: Int, y: Int) {
        position = x to y
    }
}

fun interface Measurable {
    fun measure(constraints: Long): Placeable
}

/** The result of MeasureScope.layout. */
class MeasureResult(val width: Int, val height: Int, val alignment: Any?)

open class MeasureScope(
    val density: Float,
    val layoutDirection: LayoutDirection,
    private val slots: Map<Any?, List<Measurable>>,
) {
    /** Subcomposes content under slotId; the stand-in hands back the measurables given for the slot. */
    fun layoutId(slotId: Any?, content: Any?): List<Measurable> = slots[slotId].orEmpty()

    fun roundToPx(dp: Float): Int = (dp * density).roundToInt()

    fun toDp(px: Int): Float = px / density

    /** Lays out at the given size; the placer places the children at once. */
    fun layout(width: Int, height: Int, alignment: Any?, placer: () -> Unit): MeasureResult {
        placer()
        return MeasureResult(width, height, alignment)
    }
}
