// Stand-in for a text composable.
package f0

object J_2 {
    @JvmStatic
    fun a(style: Any?, content: Any?, composer: Any?, changed: Int) {}
}
