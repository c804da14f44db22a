// Stand-in for a component grid.
package grid

interface ComponentGrid {
    fun itemAt(index: Int): Any?
}
