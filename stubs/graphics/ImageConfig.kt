// Stand-in for Compose graphics: images, paths and layers.
package graphics

class ImageConfig

class BitmapImage(@JvmField val bitmap: android.graphics.Bitmap)

object CanvasInterop {
    @JvmStatic
    fun nativeCanvas(canvas: Any?): android.graphics.Canvas = canvas as android.graphics.Canvas
}

interface LayerScope {
    fun setScale(scale: Float)

    fun setOrigin(origin: Any?)
}

class Path {
    fun combine(a: Path, b: Path, op: Int) {}
}

object Paths {
    @JvmStatic
    fun create(): Path = Path()
}

object PathOutlines {
    @JvmStatic
    fun addOutline(path: Path, outline: Any?) {}
}

/**
 * Adds nothing here, unlike Compose's Path.addRect, which appends the rectangle.
 */
object PathRects {
    @JvmStatic
    fun addRect(path: Path, bounds: geometry.Bounds) {}
}
