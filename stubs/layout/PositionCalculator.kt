// Stand-in for Compose's PositionCalculator: screenToLocal converts a packed screen position.
package layout

fun interface PositionCalculator {
    fun screenToLocal(position: Long): Long
}
