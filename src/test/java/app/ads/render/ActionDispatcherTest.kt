/*
 * Checks several kinds of ActionDispatcher. Each test builds one from a payload and a kind number,
 * invokes it once, and asserts on the return value, the payload's changed state, or the exception
 * text captured by failure.
 */
package app.ads.render

import androidx.lifecycle.Lifecycle
import decode.GifDecoder
import kotlinx.coroutines.CoroutineName
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.MutableStateFlow
import logging.DebugLogSettings
import navigation.BackStackEntryRecord
import navstate.SavedStateHolder
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowSystemProperties
import java.io.ByteArrayInputStream

@RunWith(RobolectricTestRunner::class)
class ActionDispatcherTest {
    /**
     * Each call builds a fresh dispatcher, so nothing carries over between calls except what the
     * payload itself holds.
     */
    private fun run(payload: Any?, n: Int): Any? = ActionDispatcher(payload, n).invoke()

    /**
     * Returns null when the block completes, otherwise the exception's simple class name and
     * message, so tests can match on the text.
     */
    private fun failure(block: () -> Unit): String? = try {
        block()
        null
    } catch (e: Exception) {
        "${e.javaClass.simpleName}: ${e.message}"
    }

    @Test
    fun smallActions() {
        val scope = run(CoroutineScope(CoroutineName("ad")), 0) as CoroutineScope
        assertEquals("ad", scope.coroutineContext[CoroutineName]?.name)
        val holder = LongValueHolder(LongValueHolder.Source(MutableStateFlow(42L)))
        // Kind 1 copies the source flow's current value, 42, into cachedValue. With no source it
        // resets the value to 0, as the preset 7 below shows.
        run(holder, 1)
        assertEquals(42L, holder.cachedValue)
        val empty = LongValueHolder(null).apply { cachedValue = 7 }
        run(empty, 1)
        assertEquals(0L, empty.cachedValue)
        assertSame(holder, run(holder, 12))
        // Any n not listed, negative ones too, runs the holder's component.
        assertEquals("ran", run(com.moloco.sdk.internal.e_2 { "ran" }, -1))
    }

    @Test
    fun savedStateNeedsAnAttachedLiveEntry() {
        val store = ViewModelProviders.Store()
        val factory = ViewModelProviders.Factory { SavedStateHolder() }
        fun entry(attached: Boolean, state: Lifecycle.State) = BackStackEntryRecord(
            BackStackEntryRecord.EntryState(attached, BackStackEntryRecord.LifecycleRecord(state), store, lazyOf(factory))
        )
        // Not attached is reported first, even when also destroyed.
        assertTrue(failure { run(entry(false, Lifecycle.State.DESTROYED), 2) }!!.contains("until it is added"))
        assertTrue(failure { run(entry(true, Lifecycle.State.DESTROYED), 2) }!!.contains("after the NavBackStackEntry is destroyed"))
        // A live, attached entry returns a handle. A second entry sharing the same store and
        // factory gets that same handle back.
        val handle = run(entry(true, Lifecycle.State.CREATED), 2)
        assertSame(handle, run(entry(true, Lifecycle.State.RESUMED), 2))
    }

    private fun gif(bytes: ByteArray, parameters: Map<String, Any?> = emptyMap()) =
        GifDecoder({ ByteArrayInputStream(bytes) }, GifDecoder.Options(parameters = GifDecoder.Parameters(parameters)))

    @Test
    fun gifDecodeRejectsUndecodableData() {
        // Movie decodes nothing under the test host, so the action reports the stream as undecodable.
        assertEquals("IllegalStateException: Failed to decode GIF.", failure { run(gif(byteArrayOf(1, 2, 3)), 10) })
    }

    @Test
    fun debugLoggingFollowsTheSystemProperty() {
        val settings = DebugLogSettings()
        ShadowSystemProperties.override("debug.moloco.internal_logging", "TRUE")
        // Kind 28 reads debug.moloco.internal_logging on each run: upper-case TRUE enables
        // logging, and a later yes turns it off again.
        run(settings, 28)
        assertTrue(settings.internalLoggingEnabled)
        ShadowSystemProperties.override("debug.moloco.internal_logging", "yes")
        run(settings, 28)
        assertFalse(settings.internalLoggingEnabled)
    }
}
