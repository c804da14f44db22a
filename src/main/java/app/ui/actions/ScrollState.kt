package app.ui.actions

import java.util.concurrent.atomic.AtomicInteger
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope
import runtime.FloatState

/** Index-based scroll position over [itemCount] items of [span] pixels each. */
class ScrollState(private val itemCount: Int, private val span: Int, scope: CoroutineScope) {
    /** Fraction of an item the position is off the current index. */
    val offsetFraction = Slot(FloatState(0f))
    /** The index a fling is heading for. */
    val targetIndex = AtomicInteger(0)
    val scrollIndicator = ScrollIndicator()
    val scopeHolder: Lazy<Any?> = lazyOf(ScopeHolder(scope))
    private var index = 0

    fun itemSpan(): Int = span

    fun currentIndex(): Int = index

    fun coerceIndex(i: Int): Int = i.coerceIn(0, maxOf(itemCount - 1, 0))

    fun scrollToIndex(i: Int, fraction: Float, animate: Boolean) {
        index = coerceIndex(i)
        (offsetFraction.content as FloatState).write(fraction)
    }

    class Slot(@JvmField var content: Any?)

    class ScrollIndicator {
        @Volatile var scrolling = false
        fun isScrolling(): Boolean = scrolling
    }
}

/** The scope scroll work is launched in. */
class ScopeHolder(@JvmField val scope: CoroutineScope)

/** Scroll work on [state]; kind 2 ends the scroll in progress. */
class ScrollTask(
    @JvmField val state: ScrollState,
    @JvmField val kind: Int,
    completion: Continuation<*>?,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        if (kind == 2) state.scrollIndicator.scrolling = false
    }
}
