// Stand-in for the media library's RendererCapabilities: create packs the support flags into one int.
package capabilities

object RendererCapabilities {
    @JvmStatic
    fun create(format: Int, adaptive: Int, tunneling: Int, hardwareAcceleration: Int): Int =
        format or adaptive or tunneling or hardwareAcceleration
}
