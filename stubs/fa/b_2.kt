// Stand-in for a renamed reply listener of the web-view plug-in: like gd.G_2 it records an error
// answered by the other side, or that the channel of its kind (27 onReceivedHttpError, 29
// onReceivedLoginRequest) could not be reached.
package fa

import com.mbridge.msdk.advanced.manager.e_2
import events.PigeonListener

class b_2(callback: Any?, private val kind: Int) : PigeonListener {
    override fun onResult(reply: Any?) {
        if (reply !is List<*>) e_2.A("channel-error", "Unable to establish connection on channel: 'dev.flutter.pigeon.webview_flutter_android.WebViewClient." + (if (kind == 27) "onReceivedHttpError" else "onReceivedLoginRequest") + "'.", "")
        else if (reply.size > 1) e_2.A(reply[0] as String, reply[1] as String, reply[2] as String?)
    }
}
