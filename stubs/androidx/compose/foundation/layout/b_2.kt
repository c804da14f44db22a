// Stand-in for Compose foundation layout: b_2 a box scope, c_2 the padding
// getters, d_2 fillMaxWidth-like modifiers.
package androidx.compose.foundation.layout

import androidx.compose.ui.unit.LayoutDirection

class b_2(@JvmField val a: Any?, @JvmField val b: Long)

object c_2 {
    /** calculateStartPadding */
    @JvmStatic
    fun e(p: J.n0_2, direction: LayoutDirection): Float = if (direction == LayoutDirection.Ltr) p.start else p.end

    /** calculateEndPadding */
    @JvmStatic
    fun d(p: J.n0_2, direction: LayoutDirection): Float = if (direction == LayoutDirection.Ltr) p.end else p.start
}

object d_2 {
    /** fillMaxWidth() */
    @JvmField val c: Any = Any()

    /** fillMaxWidth(fraction) */
    @JvmStatic
    fun c(modifier: ui.UiModifier, fraction: Float): ui.UiModifier = modifier
}
