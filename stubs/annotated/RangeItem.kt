// Stand-in for Compose annotated-string ranges and links.
package annotated

interface RangeItem

open class LinkStyles

data class UrlLink(val url: String, val styles: LinkStyles?, val listener: Any?) : RangeItem

data class ClickableLink(val tag: String, val styles: LinkStyles?, val listener: Any?) : RangeItem

/**
 * Unlike Compose's Range, start and end default here to 0.
 */
data class AnnotatedRange(val item: Any?, val start: Int = 0, val end: Int = 0)
