// Stand-in for a UI toolkit's platform content builder (API 31+).
package platform

import android.content.ClipData
import android.net.Uri
import android.os.Bundle
import view.ContentBuilder

class PlatformContentBuilder(@JvmField val clip: ClipData, @JvmField val source: Int) : ContentBuilder {
    private var link: Uri? = null
    private var extras: Bundle? = null
    override fun setLink(link: Uri?) { this.link = link }
    override fun setExtras(extras: Bundle?) { this.extras = extras }
    override fun build(): Any? = this
}
