// Stand-in for Compose's insets: WindowInsets in pixels, PaddingValues in dp, and the scaffold's
// insets as padding values.
package insets

import androidx.compose.ui.unit.LayoutDirection
import measure.MeasureScope

class WindowInsets(private val left: Int, private val top: Int, private val right: Int, private val bottom: Int) {
    fun getLeft(density: MeasureScope, direction: LayoutDirection): Int = left
    fun getRight(density: MeasureScope, direction: LayoutDirection): Int = right
    fun getTop(density: MeasureScope): Int = top
    fun getBottom(density: MeasureScope): Int = bottom
}

open class PaddingValues(@JvmField val start: Float, @JvmField val top: Float, @JvmField val end: Float, @JvmField val bottom: Float)

/** The window insets as padding (start is the left edge) in dp. */
class ScaffoldInsets(insets: WindowInsets, scope: MeasureScope) : PaddingValues(
    scope.toDp(insets.getLeft(scope, scope.layoutDirection)),
    scope.toDp(insets.getTop(scope)),
    scope.toDp(insets.getRight(scope, scope.layoutDirection)),
    scope.toDp(insets.getBottom(scope)),
) {
    fun topInset(): Float = top
    fun bottomInset(): Float = bottom
}
