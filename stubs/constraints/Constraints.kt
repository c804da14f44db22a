// Stand-in for Compose's layout Constraints: min/max width and height packed into one Long
// (16 bits each; 0xFFFF stands for Infinity).
package constraints

class Constraints(@JvmField val value: Long) {
    companion object {
        const val Infinity = Int.MAX_VALUE

        private fun enc(v: Int): Long = if (v == Infinity) 0xFFFFL else v.toLong() and 0xFFFFL
        private fun dec(v: Long): Int = (v and 0xFFFFL).toInt().let { if (it == 0xFFFF) Infinity else it }

        @JvmStatic
        fun of(minWidth: Int, maxWidth: Int, minHeight: Int, maxHeight: Int): Long =
            enc(minWidth) or (enc(maxWidth) shl 16) or (enc(minHeight) shl 32) or (enc(maxHeight) shl 48)

        @JvmStatic fun minWidth(value: Long): Int = dec(value)
        @JvmStatic fun maxWidth(value: Long): Int = dec(value shr 16)
        @JvmStatic fun minHeight(value: Long): Int = dec(value shr 32)
        @JvmStatic fun maxHeight(value: Long): Int = dec(value shr 48)

        /** copy with defaults: bit 0..3 of mask set keeps minWidth, maxWidth, minHeight, maxHeight. */
        @JvmStatic
        fun copy(value: Long, minWidth: Int, maxWidth: Int, minHeight: Int, maxHeight: Int, mask: Int): Long = of(
            if (mask and 1 != 0) minWidth(value) else minWidth,
            if (mask and 2 != 0) maxWidth(value) else maxWidth,
            if (mask and 4 != 0) minHeight(value) else minHeight,
            if (mask and 8 != 0) maxHeight(value) else maxHeight,
        )
    }
}

private fun addMax(max: Int, value: Int): Int = if (max == Constraints.Infinity) max else (max + value).coerceAtLeast(0)

/** Constraints grown (or, with negative values, shrunk) by the given offsets. */
fun offset(horizontal: Int, vertical: Int, value: Long): Long {
    val minW = (Constraints.minWidth(value) + horizontal).coerceAtLeast(0)
    val minH = (Constraints.minHeight(value) + vertical).coerceAtLeast(0)
    return Constraints.of(
        minW, addMax(Constraints.maxWidth(value), horizontal).coerceAtLeast(minW),
        minH, addMax(Constraints.maxHeight(value), vertical).coerceAtLeast(minH),
    )
}
