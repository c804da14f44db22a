// Stand-in for Compose foundation: e0_2 is Orientation, n0_2 a delta transform.
package F

enum class e0_2 { Vertical, Horizontal }

fun interface n0_2 {
    fun a(delta: Float): Float
}
