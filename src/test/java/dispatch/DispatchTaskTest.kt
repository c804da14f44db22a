/*
 * Checks DispatchTask's numeric kinds. Each is built from a kind-specific argument list, and run()
 * performs one action and reports through the supplied callback, TaskCompletionSource or Answers.
 * The kinds cover activity-state checks, crash-collection flags, custom signals, trace and metric
 * ids, an action mode and adapter start-up. Some kinds write process-wide state (CrashReporter,
 * PerfPlugin counters), so tests reset it or read it before acting.
 */
package dispatch

import activity.ActivityWatcher
import android.app.Activity
import android.view.View
import bridge.ReplyCallback
import com.google.ads.mediation.mintegral.MintegralMediationAdapter
import com.google.android.gms.ads.mediation.InitializationCompleteCallback
import com.google.android.gms.tasks.TaskCompletionSource
import com.google.android.gms.tasks.Tasks
import core.CoreApp
import crash.CrashPlugin
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import perf.HttpMethod
import perf.MetricRequest
import perf.PerfPlugin
import remote.RemoteSettings
import reporting.CrashReporter
import result.Outcome
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import selection.MenuSpec
import selection.SelectionController
import selection.SelectionSession
import settings.SignalSet
import testing.Answers

@RunWith(RobolectricTestRunner::class)
class DispatchTaskTest {

    /**
     * Runs kind 5 and returns the single answer it must produce. single() fails if there are zero
     * answers or more than one.
     */
    private fun sameActivityState(activity: Activity, watched: Activity?): Any? {
        val reply = Answers()
        DispatchTask(ActivityWatcher(watched), reply, activity, 5).run()
        return reply.all.single()
    }

    @Test
    fun type5AnswersWhetherTheWatchedActivityIsStillTheSame() {
        val controller = Robolectric.buildActivity(Activity::class.java).setup()
        val activity = controller.get()
        val other = Robolectric.buildActivity(Activity::class.java).setup().get()
        // 0 only when the watched activity is the same instance and not finishing. A different
        // activity, none, or a finished one gives 1.
        assertEquals(0, sameActivityState(activity, activity))
        assertEquals(1, sameActivityState(activity, other))
        assertEquals(1, sameActivityState(activity, null))
        activity.finish()
        assertEquals(1, sameActivityState(activity, activity))
    }

    @Test
    fun types7And8ReportAndSetTheCrashCollectionFlag() {
        val set = TaskCompletionSource<Any?>()
        DispatchTask(CrashPlugin(), mapOf("enabled" to false), set, 8).run()
        // Kind 8 answers with the new flag under isCrashlyticsCollectionEnabled and also sets it
        // on the shared CrashReporter.
        assertEquals(mapOf("isCrashlyticsCollectionEnabled" to false), Tasks.await(set.task))
        assertEquals(false, CrashReporter.instance().collecting)

        val read = TaskCompletionSource<Any?>()
        DispatchTask(CrashPlugin(), read, CoreApp.defaultInstance(), 7).run()
        assertEquals(mapOf("isCrashlyticsCollectionEnabled" to false), Tasks.await(read.task))

        // Another app gets an empty map; a missing or non-Boolean flag fails the task.
        val other = TaskCompletionSource<Any?>()
        // For an app other than the default one, kind 7 answers an empty map instead of the flag.
        DispatchTask(CrashPlugin(), other, CoreApp("second"), 7).run()
        assertEquals(emptyMap<String, Any?>(), Tasks.await(other.task))
        for (arguments in listOf(emptyMap<String, Any?>(), mapOf("enabled" to "yes"))) {
            val failed = TaskCompletionSource<Any?>()
            DispatchTask(CrashPlugin(), arguments, failed, 8).run()
            assertFalse(failed.task.isSuccessful)
        }
        // A failed kind-8 call leaves the earlier false in place. The flag is reset afterwards
        // because CrashReporter is shared across tests.
        assertEquals(false, CrashReporter.instance().collecting)
        CrashReporter.instance().collecting = null
    }

    @Test
    fun type9PassesTheConvertedCustomSignalsOn() {
        val settings = RemoteSettings { it.run() }
        val source = TaskCompletionSource<Any?>()
        // Expected conversion: strings stay, Int 42, Long 7 and Double 1.5 become "42", "7" and
        // "1.5", and null is kept. The Float 2.5f and the Boolean true are dropped.
        val signals = mapOf("s" to "text", "i" to 42, "l" to 7L, "d" to 1.5, "n" to null, "f" to 2.5f, "b" to true)
        DispatchTask(signals, settings, source, 9).run()
        assertNull(Tasks.await(source.task))
        assertEquals(
            mapOf("s" to "text", "i" to "42", "l" to "7", "d" to "1.5", "n" to null),
            (settings.customSignals as SignalSet).values
        )
    }

    @Test
    fun type9FailsTheTaskOnANonStringKeyOrAFailingExecutor() {
        val badKey = TaskCompletionSource<Any?>()
        // A non-String key fails the task with ClassCastException instead of throwing out of
        // run().
        DispatchTask(mapOf(1 to "x"), RemoteSettings { it.run() }, badKey, 9).run()
        assertTrue(badKey.task.exception is ClassCastException)

        val failing = TaskCompletionSource<Any?>()
        DispatchTask(emptyMap<String, Any?>(), RemoteSettings { throw IllegalStateException("down") }, failing, 9).run()
        assertEquals("down", failing.task.exception!!.message)
    }

    @Test
    fun types10And11StartATraceOrAMetricAndAnswerIdsCountingUp() {
        val replies = mutableListOf<Any?>()
        val callback = ReplyCallback { replies.add((it as Outcome).value) }
        // The id counters are process-wide, so the test reads their starting values rather than
        // assuming zero.
        val firstTrace = PerfPlugin.nextTraceId
        val firstMetric = PerfPlugin.nextMetricId
        DispatchTask("load", callback, PerfPlugin).run()
        DispatchTask("save", callback, PerfPlugin).run()
        DispatchTask(MetricRequest("https://127.0.0.1/a", HttpMethod.POST), callback, null, 11).run()
        // Two traces take consecutive ids n and n+1, and the metric takes m. nextMetricId then
        // advances to m+1.
        assertEquals(listOf(firstTrace.toLong(), firstTrace + 1L, firstMetric.toLong()), replies)
        assertEquals("save", PerfPlugin.traces[firstTrace + 1]!!.d)
        assertTrue(PerfPlugin.traces[firstTrace]!!.started)
        assertEquals("POST", PerfPlugin.metrics[firstMetric]!!.method)
        assertEquals(firstMetric + 1, PerfPlugin.nextMetricId)
    }

    @Test
    fun type12KeepsTheStartedActionMode() {
        val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
        val view = View(activity)
        activity.setContentView(view)
        val controller = SelectionController(view)
        // Kind 12 starts an action mode on the view from the menu spec. The controller keeps it,
        // so its first item reads "Copy".
        DispatchTask(controller, MenuSpec(listOf("Copy")), SelectionSession(), 12).run()
        assertEquals("Copy", controller.actionMode!!.menu.getItem(0).title)
    }

    @Test
    fun type13StartsTheMediationAdapter() {
        var succeeded = 0
        val callback = object : InitializationCompleteCallback {
            override fun onInitializationSucceeded() { succeeded++ }
            override fun onInitializationFailed(error: String) {}
        }
        val settings = mapOf("app_id" to "1")
        // Kind 13 hands the settings map to the adapter and reports success to the callback
        // exactly once.
        DispatchTask(MintegralMediationAdapter(), settings, null, callback).run()
        assertEquals(settings, MintegralMediationAdapter.d.settings)
        assertEquals(1, succeeded)
    }
}
