/*
 * Tests StageTask, a suspend lambda whose stage number picks the work it does on the object it
 * captures. Stage 3 calls a Callable, and stage 2 trims and rebuilds a cache. Stage 8 reads a
 * token's expiry, stage 9 installs a crash handler once, and stage 10 subscribes a revenue
 * provider. Most tests invoke the task directly, and one launches it as a coroutine.
 */
package app.tasks

import android.util.Base64
import com.applovin.communicator.AppLovinCommunicator
import com.moloco.sdk.internal.bidtoken.a_2
import com.moloco.sdk.internal.error.crash.b_2
import com.moloco.sdk.internal.ilrd.provider.c_2
import com.moloco.sdk.internal.x_2
import com.moloco.sdk.internal.y_2
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import java.util.concurrent.Callable

@RunWith(RobolectricTestRunner::class)
class StageTaskTest {

    /**
     * Invokes the task with two nulls and returns whatever the stage gives.
     */
    private fun run(captured: Any?, stage: Int): Any? = StageTask(captured, null, stage).invoke(null, null)

    @Test
    fun stageRunsAsASuspendLambdaAndGivesItsValue() {
        assertEquals("value", run(Callable { "value" }, 3))
        // With these settings one run trims and rebuilds the cache once each.
        val cache = N4.d_2().apply { l = true; i = 2000 }
        // Launching the same stage as a coroutine and joining it has the same effect as a direct
        // call.
        runBlocking { bf.C_2.C(this, null, null, StageTask(cache, null, 2), 3).join() }
        assertEquals(1, cache.trims)
        assertEquals(1, cache.rebuilds)
    }

    @Test
    fun cacheCleanupNeedsAnOpenCacheAndRecordsFailures() {
        val closed = N4.d_2().apply { l = true; m = true }
        // With m also set, the stage does no trim.
        run(closed, 2)
        assertEquals(0, closed.trims)
        // Both overridden calls throw IOException. The test expects the stage to record the
        // failure in the object's fields instead of throwing.
        val failing = object : N4.d_2() {
            override fun E() = throw java.io.IOException()
            override fun G() = throw java.io.IOException()
        }.apply { l = true; i = 2000 }
        run(failing, 2)
        assertTrue(failing.n_2 && failing.o)
        assertTrue(failing.j is Rf.Buffered)
    }

    @Test
    fun tokenExpiryIsReadFromThePayload() {
        // The token is "v1:" followed by three dot-separated parts. Its middle part is the Base64
        // of a JSON object carrying exp.
        val payload = Base64.encodeToString("""{"exp":1700000000}""".toByteArray(), Base64.NO_WRAP)
        val result = run("v1:head.$payload.sig", 8) as y_2
        assertEquals(1700000000L, (result.a as a_2).a)
        // No colon, no dots, a middle part that is not Base64, and a payload without exp each give
        // a failure whose code is -1.
        for (bad in listOf("no-colon", "v1:nodots", "v1:a.!!!.c", "v1:a.${Base64.encodeToString("{}".toByteArray(), 0)}.c")) {
            val failure = run(bad, 8) as x_2
            assertEquals(-1, failure.a.b)
        }
    }

    @Test
    fun crashHandlerIsInstalledOnceOverThePreviousOne() {
        // The default handler is global, so the original one is saved and restored in finally.
        val original = Thread.getDefaultUncaughtExceptionHandler()
        val previous = Thread.UncaughtExceptionHandler { _, _ -> }
        Thread.setDefaultUncaughtExceptionHandler(previous)
        try {
            val installer = b_2()
            run(installer, 9)
            val installed = Thread.getDefaultUncaughtExceptionHandler()
            // A second run must not wrap the installed handler again: the previous handler stays
            // in b and the default handler is unchanged.
            run(installer, 9)
            assertSame(previous, installer.b)
            assertSame(installed, Thread.getDefaultUncaughtExceptionHandler())
        } finally {
            Thread.setDefaultUncaughtExceptionHandler(original)
        }
    }

    @Test
    fun revenueProviderSubscribesAndIsRecorded() {
        val entry = c_2(0, null)
        val task = I3.e_2().apply {
            d = lazy<Any?> { listOf(entry) }
            // An unconfined scope runs the subscription's collection right away, so its effects
            // can be checked as soon as run returns.
            b = CoroutineScope(Dispatchers.Unconfined)
            f = mutableSetOf<Any?>()
        }
        // Running the stage subscribes to the max_revenue_events topic, sets the entry's flow
        // value, and adds the entry to the task's set.
        run(task, 10)
        assertTrue("max_revenue_events" in AppLovinCommunicator.getInstance().topics)
        assertSame(com.moloco.sdk.internal.ilrd.q_2, entry.g.flow.value)
        assertEquals(setOf(entry), task.f)
    }
}
