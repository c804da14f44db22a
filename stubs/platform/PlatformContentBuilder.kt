// Stand-in for a UI toolkit's platform content builder (API 31+).
package platform

import android.content.ClipData
import android.net.Uri
import android.os.Bundle
import view.ContentBuilder

class PlatformContentBuilder(clip: ClipData, source: Int) : ContentBuilder {
    override fun setLink(link: Uri?) {}
    override fun setExtras(extras: Bundle?) {}
    override fun build(): Any? = this
}
