// Stand-in for the media library's audio manager lookup.
package audio

import android.content.Context
import android.media.AudioManager

object AudioManagers {
    @JvmStatic
    fun getAudioManager(context: Context) = context.getSystemService(Context.AUDIO_SERVICE) as AudioManager
}
