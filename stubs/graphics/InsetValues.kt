// Stand-in for a UI toolkit's inset values.
package graphics

data class InsetValues(val left: Int, val top: Int, val right: Int, val bottom: Int) {
    companion object {
        /** The larger of each side. */
        @JvmStatic
        fun combine(a: InsetValues, b: InsetValues) =
            InsetValues(maxOf(a.left, b.left), maxOf(a.top, b.top), maxOf(a.right, b.right), maxOf(a.bottom, b.bottom))
    }
}
