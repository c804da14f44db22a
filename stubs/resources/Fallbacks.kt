// Stand-in for a closable resource and the empty fallback lookup.
package resources

fun interface ClosableResource {
    fun close()
}

object Fallbacks {
    val empty = Any()
}
