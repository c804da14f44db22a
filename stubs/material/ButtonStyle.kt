// Stand-in for Material composables and their state types.
package material

import kotlinx.coroutines.CoroutineScope

import android.content.Context

open class ButtonStyle(@JvmField val lineColor: Long = 0L)

open class IconData

open class IconStyle

class ItemCallback(@JvmField val state: Any?, @JvmField val kind: Int) : (Any?) -> Any? {
    override fun invoke(p1: Any?): Any? = Unit
}

class ItemContent(@JvmField val kind: Int, @JvmField val content: Any?)

object PlayerControls {
    @JvmStatic
    fun render(
        title: Any?, sound: Any?, position: Any?, first: (Any?) -> Any?, second: (Any?) -> Any?,
        selection: Any?, config: Any?, iconStyle: Any?, icon: Any?, buttonStyle: Any?, click: Any?,
        composer: Any?, changed: Int,
    ) {}
}

interface ScreenState

/** Player state: live values and their holders. */
open class PlayerState : ScreenState {
    @JvmField var colorState: Lazy<Any?> = lazyOf(values.ColorState(0L))
    @JvmField var iconState: Lazy<Any?> = lazyOf(IconData())
    @JvmField var config: Any? = null

    open fun currentValue(): Any? = null

    open fun currentIndex(): Int = 0
}

object ProgressIndicator {
    /**
     * Draws nothing, while the Material progress indicator draws the progress.
     */
    @JvmStatic
    fun show(modifier: Any?, progress: Float, color: Long, composer: Any?, changed: Int, defaults: Int) {}
}

object TextStyleScope {
    @JvmStatic
    fun provide(style: Any?, content: Any?, composer: Any?, changed: Int) {}
}

open class EntryKey

open class ValueEntry(@JvmField val key: Any?)

/** An outline shape. */
interface Shape {
    fun createOutline(size: Long, direction: Any?, density: Any?): Any?
}

open class ShapeKey

object ShapeResolver {
    @JvmField val localShapes = Any()

    @JvmStatic
    fun resolve(shapes: ShapeKey, token: Any?): Shape = object : Shape {
        // Every outline is null here, while a Compose Shape always returns an Outline.
        override fun createOutline(size: Long, direction: Any?, density: Any?): Any? = null
    }
}

open class PaintingState(@JvmField val thickness: Thickness, @JvmField val shape: Shape?) {
    fun interface Thickness {
        fun current(): Any?
    }
}

open class PopupDialog(context: Context) : android.app.Dialog(context)

interface PressNode {
    fun nodeScope(): CoroutineScope
}

object ScaleMath {
    @JvmField val ORIGIN = Any()

    @JvmStatic
    fun scaledSize(scope: Any?, value: Float): Float = value

    @JvmStatic
    fun baseSize(scope: Any?, value: Float): Float = value
}

/** A press handled on the node scope. */
class PressJob(node: Any?, position: Any?, completion: Any?, kind: Int) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {}
}
