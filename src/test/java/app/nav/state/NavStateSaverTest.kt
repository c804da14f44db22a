/*
 * Tests NavStateSaver, a two-argument function whose constructor number picks the operation. Kind
 * 1 saves a navigation controller's back stack into a Bundle, and kind 3 turns a retry count into
 * a future timestamp. Kinds 4, 5, 18 and 19 join or combine coroutine contexts, kinds 6 and 7
 * place a size by layout direction, and kind 25 asks a PackageManager whether an intent resolves.
 * Robolectric supplies a real Bundle and a shadowed PackageManager.
 */
package app.nav.state

import android.content.ComponentName
import android.content.Intent
import android.content.pm.ActivityInfo
import android.content.pm.ResolveInfo
import android.os.Bundle
import androidx.compose.ui.unit.LayoutDirection
import kotlin.coroutines.ContinuationInterceptor
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.EmptyCoroutineContext
import kotlinx.coroutines.CoroutineName
import kotlinx.coroutines.Dispatchers
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class NavStateSaverTest {
    private val save = NavStateSaver(1)

    @Test
    fun kind1SavesTheBackStackUnderItsKeys() {
        // An empty controller has nothing to save, so the result is null rather than an empty
        // Bundle.
        assertNull(save(null, C3.D_2()))
        val controller = C3.D_2()
        val saved = Bundle().apply { putString("k", "v") }
        // The entry has destination 7, id "e1", null arguments and a saved-state bundle holding
        // "k" = "v".
        controller.b.f.add(C3.D_2.Entry(7, "e1", null, saved))
        // A null id stored for destination 7 is expected to be saved as an empty string in
        // backStackIds.
        controller.b.l[7] = null
        // A saved back stack under the name "s1" holds one record with id "r1" and destination 9.
        // It is saved as its own parcelable list keyed by that name.
        controller.b.m["s1"] = ArrayDeque(listOf(C3.D_2.SavedEntry(C3.D_2.Record("r1", 9, null, null))))
        controller.e = true
        val state = save(null, controller) as Bundle
        val entry = state.getParcelableArrayList<Bundle>("android-support-nav:controller:backStack")!!.single()
        assertEquals("e1", entry.getString("nav-entry-state:id"))
        assertEquals(7, entry.getInt("nav-entry-state:destination-id"))
        // Null arguments are written as an empty bundle, not left out.
        assertTrue(entry.getBundle("nav-entry-state:args")!!.isEmpty)
        assertEquals("v", entry.getBundle("nav-entry-state:saved-state")!!.getString("k"))
        assertArrayEquals(intArrayOf(7), state.getIntArray("android-support-nav:controller:backStackDestIds"))
        assertEquals(listOf(""), state.getStringArrayList("android-support-nav:controller:backStackIds"))
        assertEquals(listOf("s1"), state.getStringArrayList("android-support-nav:controller:backStackStates"))
        val record = state.getParcelableArrayList<Bundle>("android-support-nav:controller:backStackStates:s1")!!.single()
        assertEquals("r1", record.getString("nav-entry-state:id"))
        assertEquals(9, record.getInt("nav-entry-state:destination-id"))
        assertTrue(state.getBoolean("android-support-nav:controller:deepLinkHandled"))
        // Only the deep-link flag: a bundle holding just that key.
        val flagOnly = save(null, C3.D_2().apply { e = true }) as Bundle
        assertEquals(setOf("android-support-nav:controller:deepLinkHandled"), flagOnly.keySet())
    }

    /**
     * Returns the delay that kind 3 gives for a retry count, as the timestamp it returns minus the
     * time before the call. The range checks allow up to 500 ms for the call itself.
     */
    private fun backOff(retry: Int): Long {
        val before = System.currentTimeMillis()
        val at = NavStateSaver(3)(null, retry) as Long
        return at - before
    }

    @Test
    fun kind3BacksOffExponentiallyUpToAMinute() {
        // Retry 1 gives about one second. Retries 10 and 40 both land at the one-minute cap, so a
        // large count never pushes the delay past it.
        assertTrue(backOff(1) in 1000L..1500L)
        assertTrue(backOff(10) in 60000L..60500L)
        assertTrue(backOff(40) in 60000L..60500L)
    }

    @Test
    fun contextKindsJoinAndFoldKeepingTheInterceptorLast() {
        val a = CoroutineName("a")
        // Kind 4 with an empty accumulator gives the element's string alone. With "x" it gives "x"
        // followed by ", " and the element.
        assertEquals(a.toString(), NavStateSaver(4)("", a))
        assertEquals("x, " + a, NavStateSaver(4)("x", a))
        val fold = NavStateSaver(5)
        // When the context holds only an element with the same key, the new element replaces it
        // and is returned by itself.
        assertSame(a, fold(CoroutineName("old"), a))
        // The old name is replaced by the new one, and the interceptor stays the last element of
        // the result.
        val folded = fold(Dispatchers.Unconfined + CoroutineName("old"), a) as CoroutineContext
        assertEquals(a, folded[CoroutineName])
        val order = folded.fold(ArrayList<CoroutineContext.Element>()) { list, e -> list.add(e); list }
        assertSame(Dispatchers.Unconfined, order.last())
        assertEquals(2, order.size)
        val job = kotlinx.coroutines.Job()
        val three = fold(Dispatchers.Unconfined + job, a) as CoroutineContext
        // With a Job present the order is job, name, interceptor: new elements go before the
        // interceptor.
        assertEquals(listOf(job, a, Dispatchers.Unconfined), three.fold(ArrayList<Any>()) { l, e -> l.add(e); l })
        assertEquals(listOf(a, Dispatchers.Unconfined), (fold(Dispatchers.Unconfined, a) as CoroutineContext).fold(ArrayList<Any>()) { l, e -> l.add(e); l })
        // Adding an element to the empty context gives the element itself.
        val plus = NavStateSaver(18)(EmptyCoroutineContext, a) as CoroutineContext
        assertSame(a, plus)
        // Kind 19 puts the given dispatcher in as the context's interceptor.
        assertSame(Dispatchers.Unconfined, (NavStateSaver(19)(plus, Dispatchers.Unconfined) as CoroutineContext)[ContinuationInterceptor])
    }

    @Test
    fun kinds6And7PlaceByLayoutDirection() {
        // Kind 6 gives 0 for left-to-right and the full size, 100, for right-to-left.
        assertEquals(0, NavStateSaver(6)(100, LayoutDirection.Ltr))
        assertEquals(100, NavStateSaver(6)(100, LayoutDirection.Rtl))
        // Kind 7 gives 51 for the odd size 101 whatever the direction.
        assertEquals(51, NavStateSaver(7)(101, LayoutDirection.Rtl))
        assertEquals(51, NavStateSaver(7)(101, LayoutDirection.Ltr))
    }

    @Test
    fun kind25TellsWhetherAnActivityResolvesTheIntent() {
        val pm = RuntimeEnvironment.getApplication().packageManager
        val intent = Intent("app.test.OPEN")
        // Nothing is registered for the action yet, so no activity resolves the intent.
        assertFalse(NavStateSaver(25)(pm, intent) as Boolean)
        val info = ResolveInfo().apply {
            activityInfo = ActivityInfo().apply { packageName = "app.test"; name = "app.test.Open" }
        }
        // Both the resolve info and the activity itself are registered before the intent is
        // expected to resolve.
        shadowOf(pm).addResolveInfoForIntent(intent, info)
        shadowOf(pm).addActivityIfNotPresent(ComponentName("app.test", "app.test.Open"))
        assertTrue(NavStateSaver(25)(pm, intent) as Boolean)
    }
}
