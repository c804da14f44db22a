// Stand-in for Compose's AndroidView (renamed a_2.b): builds the view with factory and adds it to
// the composer's host view.
package androidx.compose.ui.viewinterop

import android.content.Context
import android.view.View
import runtime.ComposerImpl

object a_2 {
    @JvmStatic
    fun b(factory: (Context) -> View, modifier: Any?, update: Any?, composer: Any?, changed: Int, defaults: Int): View? {
        val host = (composer as ComposerImpl).host ?: return null
        return factory(host.context).also { host.addView(it) }
    }
}
