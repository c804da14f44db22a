// Stand-in for the renamed Compose runtime used by the ad renderer: the composer (a plain slot list
// standing in for the slot table, and the view the composition hosts Android views in), its
// empty-slot marker, the composable key helper and the web view parameters.
package runtime

import android.view.ViewGroup

/** The composer seen by composable functions. */
interface Composer

open class ComposerImpl @JvmOverloads constructor(
    /** The view that AndroidView stand-ins add their views to; null outside a view. */
    @JvmField val host: ViewGroup? = null,
) : Composer {
    private val slots = ArrayList<Any?>()
    private var cursor = 0
    @JvmField var skipping = false

    fun isSkipping(): Boolean = skipping

    // Members the app.dispatch2 lambdas call (they name this class UiComposerImpl).
    @JvmField val recomposeScope = Any()

    val inserting: Boolean get() = cursor >= slots.size

    fun getSkipHere(): Boolean = skipping

    fun shouldExecute(force: Int, notSkippable: Boolean): Boolean = notSkippable || force != 0 || !skipping

    fun localData(): Any? = null

    fun startGroup(key: Int) {}

    fun startReplaceGroup(key: Int) {}

    fun end(isNode: Boolean) {}

    fun beginNode() {}

    fun createNode(factory: Any?) {}

    fun useNode() {}

    fun skipToGroupEnd() {}

    fun startReplaceableGroup(key: Int) {}

    fun endReplaceableGroup(isNode: Boolean) {}

    fun rememberedValue(): Any? = if (cursor < slots.size) slots[cursor++] else { cursor++; ComposerSentinels.EMPTY }

    fun updateRememberedValue(value: Any?) {
        val i = cursor - 1
        while (slots.size <= i) slots.add(ComposerSentinels.EMPTY)
        slots[i] = value
    }

    fun changed(value: Any?): Boolean {
        val old = rememberedValue()
        if (old == value) return false
        updateRememberedValue(value)
        return true
    }

    fun changedInstance(value: Any?): Boolean {
        val old = rememberedValue()
        if (old === value) return false
        updateRememberedValue(value)
        return true
    }

    companion object {
        /** The composer of the content being composed (set by ComposeView.setContent). */
        @JvmStatic var current: ComposerImpl? = null
    }
}

object ComposerSentinels {
    @JvmField val EMPTY = Any()
}

object ComposeKeys {
    /** The changed flags handed to a composable; the stand-in passes them on as they are. */
    @JvmStatic
    fun composableKey(flags: Int): Int = flags
}

/** Settings for hosting a web view. */
open class WebViewParameters
