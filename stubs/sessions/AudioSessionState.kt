// Stand-in for the media library's audio session state: the id and the handler it posts on (the
// main looper).
package sessions

import android.os.Handler
import android.os.Looper
import mediautil.PostingHandler

open class AudioSessionState {
    var audioSessionId: Int? = null
    var handler: Any? = PostingHandler { Handler(Looper.getMainLooper()).post(it) }
}
