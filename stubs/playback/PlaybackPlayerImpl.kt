// The second copy of the media player library: the same classes as media.*, plus the deferred task.
package playback

typealias PlaybackPlayerImpl = media.MediaPlayerImpl
typealias PlaybackMessage = media.MediaPlayerMessage
typealias PlaybackFailure = media.MediaPlaybackException

fun interface DeferredPlaybackTask {
    fun execute()
}

typealias PlaybackComponent = player.PlayerComponent
typealias PlaybackPlayerBase = player.PlayerBase

class EventRelay(val owner: Owner) {
    class Owner(val listener: Any?)
}
