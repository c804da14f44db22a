// Stand-in for a px-to-dp helper (g).
package u6

object d_2 {
    @JvmStatic
    fun g(px: Int): Int = px
}
