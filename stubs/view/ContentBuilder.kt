// Stand-in for a UI toolkit's view compat helpers: content builders, window insets and
// receiving content.
package view

import android.content.ClipData
import android.net.Uri
import android.os.Bundle
import android.view.View
import graphics.InsetValues

interface ContentBuilder {
    fun setLink(link: Uri?)
    fun setExtras(extras: Bundle?)
    fun build(): Any?
}

class LegacyContentBuilder : ContentBuilder {
    @JvmField var clip: ClipData? = null
    @JvmField var source: Int = 0
    override fun setLink(link: Uri?) {}
    override fun setExtras(extras: Bundle?) {}
    override fun build(): Any? = this
}

class InsetsCompat(@JvmField val impl: Impl) {
    interface Impl {
        fun getInsets(typeMask: Int): InsetValues
        fun getStableInsets(typeMask: Int): InsetValues
    }
}

interface PigeonViewAware {
    fun applyWindowInsets(v: View, insets: InsetsCompat): InsetsCompat
}

object ViewSupport {
    /** Plain stand-in: the view takes all of the content, so nothing is handed back. */
    @JvmStatic
    fun receiveContent(view: Any?, payload: Any?): Any? = null
}
