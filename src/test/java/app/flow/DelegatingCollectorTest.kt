/*
 * Tests DelegatingCollector, whose constructor number picks what each emitted value is used for.
 * Depending on the number, a value is forwarded to a shared flow and then a handler, sent into a
 * channel, used to refresh a store, used to set a flag, or published as a status update. The last
 * test runs ScopeWriter, which collects the prepend or append generation id of a fetcher's state
 * and records it as a hint. The suppression lets the test use members that are not otherwise
 * visible from here.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.flow

import app.status.StatusController
import app.status.StatusUpdate
import app.status.UpdateReason
import app.store.FinalState
import app.store.StoreCore
import app.store.StoreState
import com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.ui.inlineInstall.k_2
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.yield
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test

class DelegatingCollectorTest {
    @Test
    fun valuesAreHandedOnByKind() = runBlocking {
        // replay = 1 keeps the last emitted event in replayCache, so the handler can see whether
        // the event is already on the flow.
        val shared = MutableSharedFlow<Ce.z_2>(replay = 1)
        val seen = ArrayList<String>()
        val event = Ce.z_2()
        // The handler records the replay cache size at the moment it runs. "handled:1" therefore
        // shows that the event was emitted before the handler was called.
        DelegatingCollector(ForwardingPair(shared, app.events.EventHandler { seen += "handled:${shared.replayCache.size}" }), 0).emit(event)
        // The handler runs after the event is on the shared flow.
        assertEquals(listOf("handled:1"), seen)

        // Capacity 1 lets the single send finish before anything receives, so collect does not
        // suspend forever.
        val channel = Channel<Any?>(1)
        flowOf("a").collect(DelegatingCollector(channel))
        assertEquals("a", channel.receive())

        // A closed channel drops the update instead of failing.
        val closed = Channel<LoadUpdate>().apply { close() }
        // The test passes as long as this emit returns without throwing.
        DelegatingCollector(ChannelSender(closed), 2).emit(LoadUpdate(LoadDirection.APPEND, 1))
    }

    @Test
    fun storeRefreshesUntilFinalAndFlagSetsOnlyOnFalse() = runBlocking {
        val store = StoreCore(StoreState())
        // In the initial StoreState the emit triggers a refresh. After the state becomes
        // FinalState it does not, so the count stays at 1.
        DelegatingCollector(store, 6).emit(Unit)
        store.state.value = FinalState()
        DelegatingCollector(store, 6).emit(Unit)
        assertEquals(1, store.refreshes)

        val install = k_2()
        // Emitting true leaves the flag unset and emitting false sets it, both on the same k_2
        // held in an ObjectRef.
        DelegatingCollector(Ref.ObjectRef<k_2>().apply { element = install }, 11).emit(true)
        assertFalse(install.a)
        DelegatingCollector(Ref.ObjectRef<k_2>().apply { element = install }, 11).emit(false)
        assertTrue(install.a)
    }

    @Test
    fun statusUpdateResetsOnceAndPublishes() = runBlocking {
        // needsReset starts true, yet two updates produce only one reset, so the reset happens on
        // the first update only.
        val controller = StatusController().apply { needsReset = true }
        val collector = DelegatingCollector(controller, 15)
        collector.emit(StatusUpdate(StatusUpdate.Info("a")))
        collector.emit(StatusUpdate(StatusUpdate.Info("b")))
        assertEquals(1, controller.resets)
        // Each update is published with its key and UpdateReason.GENERAL, in emit order.
        assertEquals(listOf("a" to UpdateReason.GENERAL, "b" to UpdateReason.GENERAL), controller.published)
        assertEquals("b", controller.latest!!.info.key)
    }

    @Test
    fun scopeWriterCollectsTheDirectionsIds() = runBlocking {
        // The two directions get distinct generation ids, 3 and 8, so each hint shows which id its
        // writer read.
        val state = FetcherState().apply { prependGenerationId = 3; appendGenerationId = 8 }
        val fetcher = SnapshotFetcher(FetcherStateHolder(state))
        // Writer 0 handles the prepend direction and writer 1 the append direction, as the
        // expected pairs show.
        val prepend = launch { ScopeWriter(fetcher, 0).invoke(this) }
        val append = launch { ScopeWriter(fetcher, 1).invoke(this) }
        // runBlocking uses one thread, so yielding lets both launched writers run until each has
        // recorded its hint.
        while (fetcher.hints.size < 2) yield()
        // Collecting holds no lock.
        assertFalse(fetcher.stateHolder.lock.isLocked)
        // Closing the id channels ends the writers' collection, which lets the joins below return.
        state.prependIds.close()
        state.appendIds.close()
        prepend.join()
        append.join()
        // Each direction must be paired with its own generation id. A set is compared because the
        // two writers may record their hints in either order.
        assertEquals(setOf(LoadDirection.PREPEND to 3, LoadDirection.APPEND to 8), fetcher.hints.toSet())
    }
}
