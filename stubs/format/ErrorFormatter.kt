// Stand-ins for the media library's Format (its sample MIME type), MimeTypes and C constants, and
// the Kotlin runtime's string concatenation under a second name (the same class as
// text.ErrorFormatter).
package format

import java.util.UUID

typealias ErrorFormatter = text.ErrorFormatter

class Format(val sampleMimeType: String?)

object MimeTypes {
    @JvmStatic
    fun isImage(mimeType: String?): Boolean = mimeType != null && mimeType.startsWith("image/")
}

object Constants {
    @JvmField
    val UUID_NIL = UUID(0L, 0L)
}
