// Stand-in for the media library's renamed constants holder; u9 is a default extractor setting.
package o3

object h_2 {
    @JvmField
    val u9: Any = Any()
}
