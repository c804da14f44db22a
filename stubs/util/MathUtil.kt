// Stand-in for a media library's math helper.
package util

object MathUtil {
    @JvmStatic
    fun clamp(value: Long, min: Long, max: Long): Long = maxOf(min, minOf(value, max))
}
