// Stand-in for Compose's Alignment constants.
package collections

object Alignments {
    @JvmField val TopStart: Any = "TopStart"
}
