// Stand-in for a media library's index listener.
package listen

interface Listener {
    fun toTargetIndex(l: Long): Long
}
