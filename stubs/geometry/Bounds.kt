// Stand-in for Compose geometry: Rect (Bounds), Offset (Position), Size helpers.
package geometry

data class Bounds(val left: Float, val top: Float, val right: Float, val bottom: Float)

open class Position

object Sizes {
    @JvmStatic
    fun width(packed: Long): Float = Float.fromBits((packed shr 32).toInt())

    @JvmStatic
    fun height(packed: Long): Float = Float.fromBits((packed and 0xffffffffL).toInt())
}
