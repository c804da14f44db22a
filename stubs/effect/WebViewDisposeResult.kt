// Stand-in for the DisposableEffect result that releases the hosted web view: dispose() takes the
// web view out of its container.
package effect

import android.view.ViewGroup
import android.webkit.WebView

class WebViewDisposeResult(private val webView: WebView, private val flags: Int) {
    fun dispose() {
        (webView.parent as? ViewGroup)?.removeView(webView)
    }
}
