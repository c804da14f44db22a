// Stand-ins for the second media library copy's utilities and listener set entries.
package playbackutil

typealias PlaybackLog = mediautil.MediaLog

open class ListenerHolder(val listener: Any?) {
    var released = false
    var needsFinishedEvent = false
    val flagsBuilder = FlagsBuilder()

    class FlagsBuilder {
        val flags = mutableSetOf<Int>()
        fun build(): Set<Int> = flags.toSet()
    }
}

fun interface IterationFinishedEvent {
    fun invoke(listener: Any?, flags: Any?)
}
