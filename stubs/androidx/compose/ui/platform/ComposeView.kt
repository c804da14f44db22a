// Stand-in for Compose's ComposeView: a FrameLayout that composes its content at once, with a
// composer whose AndroidView children are added to this view.
package androidx.compose.ui.platform

import android.content.Context
import android.widget.FrameLayout
import runtime.ComposerImpl

open class ComposeView(context: Context) : FrameLayout(context) {
    /** Composes content with this view's composer as ComposerImpl.current. */
    fun setContent(content: () -> Unit) {
        removeAllViews()
        val c = ComposerImpl(this)
        val outer = ComposerImpl.current
        ComposerImpl.current = c
        try {
            content()
        } finally {
            ComposerImpl.current = outer
        }
    }
}
