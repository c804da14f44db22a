// Stand-in for a composable helper.
package bg

object k_2 {
    @JvmStatic
    fun b(list: Any?, collection: Any?, composer: Any?, changed: Int) {}
}
