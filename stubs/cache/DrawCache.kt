// Stand-in for Compose's draw-cache scope.
package cache

interface DrawCache {
    val host: Host

    fun density(): Float

    fun onDraw(block: Any?): Any?

    interface Host {
        val layoutDirection: Any?

        fun size(): Long
    }
}
