// Stand-in for composable helpers.
package E

open class c_2

open class d_2 {
    open fun a(item: c_2, composer: Any?, changed: Int) {}
}
