/*
 * Exercises RenderCoroutine's kinds, each chosen by its constructor arguments and run by
 * invoke(scope, continuation). Kinds 0 and 1 launch jobs, kind 2 reads one Tracking element into
 * three refs, and kind 3 formats a time into an EditableText. Launched work goes through a queued
 * dispatcher, so tests can see the jobs before any of them runs. SuspendingActionRunner.runAll is
 * checked separately.
 */
package runner

import android.util.Xml
import calendar.CalendarFormatter
import calendar.DateFormatSpec
import com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.vast.VastActivity
import com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.vast.model.C_2
import com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.vast.model.y_2
import geometry.Bounds
import java.io.StringReader
import java.util.Locale
import java.util.concurrent.Executor
import kotlin.coroutines.Continuation
import kotlin.coroutines.EmptyCoroutineContext
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.asCoroutineDispatcher
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotSame
import org.junit.Assert.assertNull
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.xmlpull.v1.XmlPullParser
import org.xmlpull.v1.XmlPullParserException
import selection.Selection
import state.MutableValue
import text.EditableText

@RunWith(RobolectricTestRunner::class)
class RunnerTest {
    /**
     * A completion that ignores every result, since each test reads state rather than the returned
     * value.
     */
    private val done = Continuation<Unit>(EmptyCoroutineContext) {}

    /** A scope whose launched jobs wait in [queue] until run. */
    private class QueuedScope {
        val queue = ArrayList<Runnable>()
        val job = Job()
        /**
         * The executor only collects runnables, so launched coroutines wait in queue until the
         * test runs them.
         */
        val scope = CoroutineScope(job + Executor { queue.add(it) }.asCoroutineDispatcher())
    }

    @Test
    fun kinds0And1LaunchTwoJobsInTheScope() {
        val q = QueuedScope()
        val context = RuntimeEnvironment.getApplication()
        val returned = RenderCoroutine(
            com.moloco.sdk.internal.publisher.e_2(0, null, null), context,
            com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.o_2(), "http://127.0.0.1/ad", null, 1,
        ).invoke(q.scope, done) as Job
        // Besides its returned job, kind 1 stores a second job in VastActivity.j, and both are
        // children of the scope's job.
        val first = VastActivity.j!!
        assertNotSame(first, returned)
        assertEquals(setOf(first, returned), q.job.children.toSet())
        val second = RenderCoroutine(EffectOwner(), layout.LayoutHandle(), metrics.MetricSource(), gestures.InputHandle(), null, 0)
            .invoke(q.scope, done) as Job
        // Kind 0 adds two more children, making four.
        assertEquals(4, q.job.children.count())
        // Runs a copy of the queue, so work enqueued while running does not disturb the iteration.
        q.queue.toList().forEach { it.run() }
        assertTrue(returned.isCompleted && first.isCompleted && second.isCompleted)
    }

    /**
     * Runs kind 2 on a parser placed at the document start and returns what it wrote into the
     * event, offset and text refs.
     */
    private fun readTracking(xml: String): Triple<C_2?, y_2?, String?> {
        val parser = Xml.newPullParser()
        parser.setInput(StringReader(xml))
        val event = Ref.ObjectRef<C_2?>()
        val offset = Ref.ObjectRef<y_2?>()
        val text = Ref.ObjectRef<String?>()
        RenderCoroutine(parser, null, event, offset, text).invoke(CoroutineScope(Job()), done)
        return Triple(event.element, offset.element, text.element)
    }

    @Test
    fun kind2ReadsTrackingEventOffsetAndTrimmedText() {
        // The clock offset 00:00:05.500 becomes 5 s × 1000 + 500 = 5500 ms, and the surrounding
        // whitespace is trimmed from the URL text.
        assertEquals(
            Triple(C_2.Progress, y_2(5500L, null), "http://127.0.0.1/t"),
            readTracking("<Tracking event=\"progress\" offset=\"00:00:05.500\">\n  http://127.0.0.1/t  </Tracking>"),
        )
        // A percentage offset of "25%" fills the second field with 25 and leaves the time null.
        assertEquals(Triple(C_2.UnMute, y_2(null, 25), null), readTracking("<Tracking event=\"unmute\" offset=\"25%\"/>"))
        // Unknown events and a missing offset leave null; a child element's text is not read.
        assertEquals(Triple(null, null, null), readTracking("<Tracking event=\"loaded\"><X>u</X></Tracking>"))
    }

    @Test(expected = XmlPullParserException::class)
    fun kind2RejectsAParserNotOnAStartTag() {
        val parser = Xml.newPullParser()
        parser.setInput(StringReader("<a>text</a>"))
        parser.nextTag()
        parser.next()
        assertEquals(XmlPullParser.TEXT, parser.eventType)
        RenderCoroutine(parser, null, Ref.ObjectRef(), Ref.ObjectRef(), Ref.ObjectRef()).invoke(CoroutineScope(Job()), done)
    }

    @Test
    fun kind3FormatsMillisWithCaretAtTheEnd() {
        val text = MutableValue()
        // 365 days × 86,400,000 ms after the epoch is 1971-01-01, since 1970 is not a leap year.
        // The caret Selection(10, 10) sits after all 10 characters.
        RenderCoroutine(365L * 86_400_000L, CalendarFormatter(), DateFormatSpec("yyyy-MM-dd"), Locale.US, text, null)
            .invoke(CoroutineScope(Job()), done)
        assertEquals(EditableText("1971-01-01", Selection(10, 10), 4), text.getValue())
        val empty = MutableValue()
        // An empty pattern gives Selection.Empty instead of a caret at index 0.
        RenderCoroutine(0L, CalendarFormatter(), DateFormatSpec(""), Locale.US, empty, null).invoke(CoroutineScope(Job()), done)
        assertSame(Selection.Empty, (empty.getValue() as EditableText).selection)
        val untouched = MutableValue()
        // Null millis write nothing, so the value stays null.
        RenderCoroutine(null, CalendarFormatter(), DateFormatSpec("yyyy"), Locale.US, untouched, null).invoke(CoroutineScope(Job()), done)
        assertNull(untouched.getValue())
    }

    @Test
    fun runAllHandsTheBoundsToEveryAction() = runBlocking {
        val runner = SuspendingActionRunner()
        val seen = ArrayList<Any?>()
        // Each action records what its argument function returns, so seen shows the value passed
        // in.
        repeat(2) { runner.actions.add(SuspendingAction { seen.add(it()) }) }
        val bounds = Bounds(1f, 2f, 3f, 4f)
        runner.runAll(bounds)
        // runAll hands the same bounds to each of the two actions.
        assertEquals(listOf<Any?>(bounds, bounds), seen)
    }
}
