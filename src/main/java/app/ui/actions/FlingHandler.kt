/*
 * Runs a fling through flingSpec and passes it a tag-0 DispatchingAction that turns scroll deltas
 * into target-index changes on scrollState. Afterwards it may snap to the current index, and it
 * always returns the velocity the fling reported.
 */
package app.ui.actions

import fling.FlingBehavior

import scrolling.FlingPerformer
import scrolling.ScrollScope

import runtime.FloatState

import kotlinx.coroutines.launch

class FlingHandler(
    @JvmField val flingSpec: FlingBehavior,
    @JvmField val scrollState: ScrollState
) : FlingPerformer {
    override suspend fun fling(scrollScope: ScrollScope, initialVelocity: Float): Float {
        val actualVelocity = flingSpec.performFling(
            scrollScope,
            initialVelocity,
            DispatchingAction(0, this, scrollScope)
        )

        // Post-fling processing from ScrollState
        val offsetSlot = scrollState.offsetFraction
        // Only a nonzero offset fraction smaller than 0.001 in magnitude triggers a snap back to
        // the current index. If the indicator still reports scrolling, a ScrollTask is launched
        // first.
        if ((offsetSlot.content as FloatState).read() == 0.0f ||
            !(Math.abs((offsetSlot.content as FloatState).read()) < 0.001)
        ) {
            (offsetSlot.content as FloatState).read()
        } else {
            val previousVal = scrollState.currentIndex()
            if (scrollState.scrollIndicator.isScrolling()) {
                (scrollState.scopeHolder.value as ScopeHolder).scope.launch(block = ScrollTask(scrollState, 2, null))
            }
            scrollState.scrollToIndex(previousVal, 0f, false)
        }

        return actualVelocity
    }
}
