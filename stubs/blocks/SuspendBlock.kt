// Stand-in for a renamed suspend lambda; kind 16 runs the script in the web view held by the
// owner delegate.
package blocks

import android.webkit.WebView
import kotlinx.coroutines.CoroutineScope

class SuspendBlock(val owner: Any?, val value: Any?, completion: Any?, val kind: Int) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        ((owner as delegate.TaggedDelegate).target as WebView).evaluateJavascript(value as String, null)
    }
}
