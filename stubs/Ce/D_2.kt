// Stand-in for a collections helper (W copies a map).
package Ce

object D_2 {
    @JvmStatic
    fun W(map: Map<*, *>): Map<*, *> = LinkedHashMap(map)
}
