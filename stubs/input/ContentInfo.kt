// Stand-in for a UI toolkit's IME content info.
package input

import android.content.ClipDescription
import android.net.Uri

interface ContentInfo {
    fun requestPermission()
    fun unwrap(): Any?
    fun getDescription(): ClipDescription
    fun getContent(): Uri
    fun getLink(): Uri?
}
