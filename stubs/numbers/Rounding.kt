// Stand-in for a rounding helper (roundToInt).
package numbers

object Rounding {
    @JvmStatic
    fun toNearestInt(value: Float): Int = Math.round(value)
}
