// Stand-in for the renamed Compose runtime: the composer under its second name (the renderer's
// Composer in RendererRuntime.kt), effects and states.
package runtime

/** The composer (joined with the renderer's name for it). */
typealias UiComposer = Composer

typealias UiComposerImpl = ComposerImpl

object EmptyKey {
    @JvmField val Empty = ComposerSentinels.EMPTY
}

object ComposeSupport {
    /** DisposableEffect(key): the stand-in runs the effect at once. */
    @JvmStatic
    fun effect(key: Any?, effect: (Any?) -> Any?, composer: Any?) {
        effect.invoke(key)
    }

    /** Applies a node setter. */
    @JvmStatic
    fun set(setter: Any?, value: Any?, composer: Any?) {}
}

open class ComposeState

/** A float state. */
open class FloatState(@JvmField var value: Float) {
    fun read(): Float = value

    fun write(v: Float) {
        value = v
    }
}

interface ScopeReceiver
