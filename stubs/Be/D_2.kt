// Stand-in for the Kotlin runtime's Unit under its renamed name: D_2.a is the "no value" result of
// suspend-lambda and callback bodies. Joined with kotlin.Unit, so results compare equal to Unit.
package Be

object D_2 {
    @JvmField
    val a: Unit = Unit
}
