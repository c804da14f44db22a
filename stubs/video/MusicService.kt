// Stand-in for the video surface owner: its surface, texture and the listeners drawing to it.
package video

import android.graphics.SurfaceTexture
import android.view.Surface

open class MusicService {
    var surface: Surface? = null
    var surfaceTexture: SurfaceTexture? = null
    val surfaceListeners = mutableListOf<Any?>()
}
