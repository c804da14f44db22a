// Stand-in for a composable helper.
package a

object a_2 {
    @JvmStatic
    fun a(node: Any?, content: Any?, composer: Any?, changed: Int) {}
}
