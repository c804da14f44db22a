// Stand-in for Compose UI unit Constraints (a_2): a packs the max width (high 32 bits) and max
// height (low 32 bits); h reads the max width.
package s1

class a_2(@JvmField val a: Long) {
    companion object {
        @JvmStatic
        fun h(constraints: Long): Int = (constraints shr 32).toInt()
    }
}
