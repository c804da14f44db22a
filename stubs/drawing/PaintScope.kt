// Stand-in for Compose's DrawScope.
package drawing

interface PaintScope {
    fun drawContext(): Context

    fun size(): Long

    fun drawImage(image: graphics.BitmapImage, topLeft: Long)

    interface Context {
        fun canvas(): Any?
    }
}
