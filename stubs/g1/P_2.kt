// Stand-in for Compose UI text: F_2 holds TextRange(start, end) packing and resolveDefaults,
// P_2 is TextStyle.
package g1

import androidx.compose.ui.unit.LayoutDirection

open class P_2

object F_2 {
    /** TextRange(start, end): start in the high 32 bits, end in the low. */
    @JvmStatic
    fun b(start: Int, end: Int): Long = (start.toLong() shl 32) or (end.toLong() and 0xffffffffL)

    /** resolveDefaults(style, direction): the stand-in style has no defaults to fill. */
    @JvmStatic
    fun h(style: P_2, direction: LayoutDirection): P_2 = style
}
