// Stand-in for Compose layout: n0_2 PaddingValues (the renderer's insets.PaddingValues), i_2 Arrangement.Horizontal.
package J

typealias n0_2 = insets.PaddingValues

interface i_2 {
    fun getSpacing_D9Ej5fM(): Float

    fun a(density: s1.c_2, total: Int, sizes: IntArray, direction: s1.m_2, out: IntArray)
}
