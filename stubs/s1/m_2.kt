// Stand-in for Compose UI unit: c_2 is Density (L = roundToPx of a dp value), m_2 is LayoutDirection.
package s1

typealias m_2 = androidx.compose.ui.unit.LayoutDirection

interface c_2 {
    val density: Float

    fun L(dp: Float): Int = Math.round(dp * density)
}
