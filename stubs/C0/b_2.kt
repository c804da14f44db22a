// Stand-in for Compose pointer constraints: b_2.a packs width (high) and height (low) as float bits.
package C0

class b_2(@JvmField val a: Long) {
    companion object {
        @JvmStatic
        fun d(packed: Long): Float = Float.fromBits((packed shr 32).toInt())

        @JvmStatic
        fun e(packed: Long): Float = Float.fromBits((packed and 0xffffffffL).toInt())
    }
}
