// Stand-in for the media library's Player command check.
package base

interface CommandAwarePlayer {
    fun isCommandAvailable(command: Int): Boolean
}
