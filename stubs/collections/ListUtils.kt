// Stand-in for the renamed Kotlin collection helpers and Compose's Alignment constants.
package collections

fun firstOrNull(list: List<*>): Any? = if (list.isEmpty()) null else list[0]

object Alignments {
    @JvmField val TopStart: Any = "TopStart"
}
