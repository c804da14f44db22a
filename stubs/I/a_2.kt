// Stand-in for Compose's inline-class helper: a_2.a throws IllegalArgumentException.
package I

object a_2 {
    @JvmStatic
    fun a(message: String): Nothing = throw IllegalArgumentException(message)
}
