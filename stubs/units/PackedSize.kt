// Stand-in for Compose size units: a size packed in a Long, and its provider.
package units

data class PackedSize(val packed: Long)

fun interface SizeProvider {
    fun packedSize(): Long
}
