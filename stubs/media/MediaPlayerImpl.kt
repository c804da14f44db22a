// Stand-ins for the media player library's internals (player, messages, receivers, surface
// listeners). The player keeps its track selection parameters and available commands, the small
// state the click handlers work on.
package media

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.view.Surface
import base.CommandAwarePlayer
import mediatracks.TrackParams
import mediatracks.TrackParamsBuilder
import sessions.AudioSessionState

open class MediaPlayerImpl(
    val context: Context,
    private val availableCommands: Set<Int> = emptySet()
) : CommandAwarePlayer {
    val audioSessionState = AudioSessionState()
    private var trackParams = TrackParams(TrackParamsBuilder())

    /**
     * Answers from the fixed set given at construction, which nothing here changes.
     */
    override fun isCommandAvailable(command: Int) = command in availableCommands
    fun getTrackSelectionParameters(): TrackParams = trackParams
    fun setTrackSelectionParameters(params: TrackParams) { trackParams = params }
    fun updatePlayWhenReady(reason: Int, playWhenReady: Boolean) {}
    /**
     * Ignores the surface, while the media player passes it to its video renderers.
     */
    fun setVideoSurface(surface: Surface?) {}
}

open class MediaPlayerMessage(val recipient: Target, val messageType: Int, val payload: Any?) {
    var processed = false
        private set

    fun markAsProcessed(processed: Boolean) { this.processed = processed }

    fun interface Target {
        fun handleMessage(messageType: Int, payload: Any?)
    }
}

open class MediaPlaybackException(message: String? = null) : Exception(message)

open class BecomingNoisyReceiver(val owner: receivers.ReceiverRegistration, val listener: Listener) : BroadcastReceiver() {
    override fun onReceive(context: Context?, intent: Intent?) {}

    class Listener(val player: MediaPlayerImpl)
}

class SurfaceListener(val player: MediaPlayerImpl)

class LoadInfo(val dataType: Int)

class PeriodKey(val uid: Any?)

fun interface SourceListener {
    fun onMediaEvent(windowIndex: Int, periodKey: Any?, loadInfo: LoadInfo?)
}

class TaggedProvider(val kind: Int)

interface SequentialLoader {
    fun continueLoading(positionUs: Long): Boolean
    fun getBufferedPositionUs(): Long
    fun getNextLoadPositionUs(): Long
    fun isLoading(): Boolean
    fun reevaluateBuffer(positionUs: Long)
}

class LoaderSettings
