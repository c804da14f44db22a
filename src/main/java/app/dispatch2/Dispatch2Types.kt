package app.dispatch2

import android.content.Context
import content.ContentState
import holders.StateHolder
import kotlinx.coroutines.CoroutineScope

/** A listener registered on a host's list; [flag] and [items] are what it was registered with. */
class RegisteredListener(
    @JvmField val flag: Boolean,
    @JvmField val items: List<*>,
    @JvmField val host: Any?,
)

/** Tells which content is shown; RenderCallback reports each content state to it. */
open class ContentController {
    @JvmField var shown: ContentState? = null

    open fun show(state: ContentState) {
        shown = state
    }
}

/** Effect body of ComposeRenderLambda case 0: shows [state] on [controller] and stores it in [holder]. */
class RenderCallback(
    @JvmField val holder: StateHolder,
    @JvmField val state: ContentState,
    @JvmField val controller: ContentController,
    @JvmField val kind: Int,
) : (Any?) -> Any? {
    override fun invoke(p1: Any?): Any? {
        controller.show(state)
        holder.setValue(state)
        return Unit
    }
}

/** Renders a content state into a composer. */
fun interface RenderLambda {
    fun render(state: ContentState, composer: Any?, changed: Int)
}

/** Composable body that renders [state] through [render]. */
class ContentLambda(
    @JvmField val kind: Int,
    @JvmField val render: RenderLambda,
    @JvmField val state: ContentState,
) : (Any?, Any?) -> Any? {
    override fun invoke(composer: Any?, changed: Any?): Any? {
        render.render(state, composer, (changed as? Number)?.toInt() ?: 0)
        return Unit
    }
}

/** Composable wrapper; kind 3 runs [content] with [receiver] as its scope. */
class ContentDispatchFunction(
    @JvmField val kind: Int,
    @JvmField val content: s0.c_2,
    @JvmField val receiver: Any?,
) : (Any?, Any?) -> Any? {
    override fun invoke(composer: Any?, changed: Any?): Any? = content.invoke(receiver, composer, changed)
}

/** Text context-menu action bound to a selection manager (kind 15); the menu is the handler's. */
class ContextActionFunction(
    @JvmField val manager: e0.U_2,
    @JvmField val scope: CoroutineScope,
    @JvmField val context: Context,
    @JvmField val kind: Int,
) : (Any?) -> Any? {
    override fun invoke(p1: Any?): Any? = Unit
}
