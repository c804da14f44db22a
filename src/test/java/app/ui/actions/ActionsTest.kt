/*
 * These tests cover small dispatch objects whose integer argument selects what they do.
 * ArgAccessor reads from a list. FlingHandler drives a ScrollState through a stub fling behavior.
 * DispatchingAction clamps a drag offset, fills in missing link styles or configures retries. Each
 * test builds its own state, so the empty scope object is the only thing the tests share.
 */
package app.ui.actions

import annotated.AnnotatedRange
import annotated.ClickableLink
import annotated.LinkStyles
import annotated.UrlLink
import kotlin.reflect.typeOf
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertSame
import org.junit.Test
import runtime.FloatState
import scrolling.ScrollScope

class ActionsTest {
    @Test
    fun argAccessorReadsItsPayload() {
        // With 0 the accessor returns the list's third element, 7, not element 0, so the second
        // argument is not an index into the list.
        assertEquals(7, ArgAccessor(listOf("a", "b", 7), 0).invoke())
        // With 1 the single KType element comes back as its class, String::class.
        assertEquals(String::class, ArgAccessor(listOf(typeOf<String>()), 1).invoke())
    }

    /** Flings by reporting [delta] pixels, then answers [left] velocity. */
    private class Behavior(val delta: Float, val left: Float) : fling.FlingBehavior {
        /**
         * Ignores the scope and the initial velocity, reports the fixed delta exactly once and
         * returns left as the unused velocity, so each test knows exactly how many pixels the
         * handler saw.
         */
        override suspend fun performFling(scope: ScrollScope, initialVelocity: Float, onDelta: (Any?) -> Any?): Float {
            onDelta(delta)
            return left
        }
    }

    /**
     * A ScrollScope with no members is enough because the stub behavior never touches it.
     */
    private val scope = object : ScrollScope {}

    @Test
    fun flingMovesTargetThenSnapsOnSmallFraction() = runBlocking {
        // Dispatchers.Unconfined runs anything the state launches at once on the calling thread,
        // so its effects are already visible on the next line.
        val state = ScrollState(10, 100, CoroutineScope(Dispatchers.Unconfined))
        // A fraction of 0.0005 is small enough to be snapped to zero by the fling.
        state.scrollToIndex(3, 0.0005f, false)
        // The flag is set first so the last assertion shows that the fling clears it.
        state.scrollIndicator.scrolling = true
        val left = FlingHandler(Behavior(240f, 12f), state).fling(scope, 900f)
        // The leftover velocity is returned as the behavior reported it, and is not rescaled.
        assertEquals(12f, left)
        // 240 px over a 100 px span is 2.4 items, rounded to 2.
        assertEquals(5, state.targetIndex.get())
        assertEquals(0f, (state.offsetFraction.content as FloatState).read())
        // The fling moves only the target index, and the current index stays at 3.
        assertEquals(3, state.currentIndex())
        assertFalse(state.scrollIndicator.isScrolling())
    }

    @Test
    fun flingLeavesLargeOrZeroFractionsAndClampsTarget() = runBlocking {
        val state = ScrollState(4, 100, CoroutineScope(Dispatchers.Unconfined))
        // 0.3 is a fraction large enough to be kept through the fling.
        state.scrollToIndex(1, 0.3f, false)
        // -480 px over a 100 px span is -4.8 items, which from index 1 lands below zero, so the
        // target is clamped to the first index, 0.
        FlingHandler(Behavior(-480f, 0f), state).fling(scope, -900f)
        assertEquals(0, state.targetIndex.get())
        assertEquals(0.3f, (state.offsetFraction.content as FloatState).read())
        // A zero span gives no items.
        val flat = ScrollState(4, 0, CoroutineScope(Dispatchers.Unconfined))
        flat.scrollToIndex(2, 0f, false)
        FlingHandler(Behavior(500f, 0f), flat).fling(scope, 1f)
        assertEquals(2, flat.targetIndex.get())
    }

    @Test
    fun dragRangeClampsTheAppliedDelta() {
        val range = text.DragRange(FloatState(80f), FloatState(100f))
        // Kind 2 treats the two states as offset and upper bound with a floor of 0: 80 + 30 = 110
        // is clamped to 100, and the 20 actually applied is returned.
        assertEquals(20f, DispatchingAction(range, 2).invoke(30f))
        assertEquals(100f, range.offset.read())
        range.offset.write(10f)
        // 10 - 30 = -20 is clamped to 0, so only -10 is applied and returned.
        assertEquals(-10f, DispatchingAction(range, 2).invoke(-30f))
        assertEquals(0f, range.offset.read())
        // Starting from 0, a delta of 5 stays within range and comes back whole.
        assertEquals(5f, DispatchingAction(range, 2).invoke(5f))
    }

    @Test
    fun linkStylingFillsOnlyMissingStyles() {
        val styles = LinkStyles()
        val own = LinkStyles()
        val action = DispatchingAction(styles, 40)
        // Kind 40 gives a link with null styles the action's styles, and keeps the range's end at
        // 4.
        val url = action.invoke(AnnotatedRange(UrlLink("http://127.0.0.1/", null, null), 0, 4)) as AnnotatedRange
        // assertSame shows the very same LinkStyles instance is attached.
        assertSame(styles, (url.item as UrlLink).styles)
        assertEquals(4, url.end)
        // Clickable links get the same treatment as URL links.
        val click = action.invoke(AnnotatedRange(ClickableLink("t", null, null))) as AnnotatedRange
        assertSame(styles, (click.item as ClickableLink).styles)
        val kept = AnnotatedRange(UrlLink("http://127.0.0.1/", own, null))
        // A link that already has styles makes the action return the input range object itself.
        assertSame(kept, action.invoke(kept))
    }

    @Test
    fun retryTagsConfigureTenRetriesWithFixedDelay() {
        val builder = retry.RetryBuilder()
        // Kind 17 fills the builder that it is given.
        DispatchingAction(requests.RequestClient(), 17).invoke(builder)
        assertEquals(10, builder.maxRetries)
        // The delay function gives 100 for retry 3, which shows a fixed delay independent of the
        // attempt count.
        assertEquals(100L, (builder.delay as retry.RetryDelay).delayMillis.invoke(null, 3))
        assertEquals(13, (builder.onRetry as app.ads.render.Retryable).kind)
    }
}
