/*
 * Drives the bd_page_autoclose plug-in only through its method and event channels, with one
 * Robolectric activity attached before each test. Three helpers build the common calls. call idles
 * the main looper once and returns the Answers that collect replies. closeWindow sends the dialog
 * texts plus matchers, and click presses a dialog button and idles again. The tests cover the
 * version and unknown methods, how matchers are cleaned, the confirm dialog and its one-at-a-time
 * rule, session start and clear, and the debounced application-active stream.
 */
package app.autoclose

import android.app.Activity
import android.app.AlertDialog
import android.content.DialogInterface
import android.os.Build
import android.os.Looper
import io.flutter.embedding.engine.plugins.FlutterPlugin
import io.flutter.embedding.engine.plugins.activity.ActivityPluginBinding
import io.flutter.plugin.common.BinaryMessenger
import io.flutter.plugin.common.EventChannel
import io.flutter.plugin.common.MethodChannel
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowAlertDialog
import java.time.Duration
import testing.Answers

/** The bd_page_autoclose plug-in as the engine stand-in reaches it. */
@RunWith(RobolectricTestRunner::class)
class PageAutoClosePluginTest {

    private val messenger = BinaryMessenger()
    private val channel = MethodChannel(messenger, "bd_page_autoclose")
    private val plugin = PageAutoClosePlugin()
    private lateinit var host: ActivityController<Activity>

    /**
     * The spaces around the class name are deliberate: the plug-in trims names, so this still
     * matches the host activity.
     */
    private val adMatchers = mapOf("matchingClassNames" to listOf(" android.app.Activity "))

    @Before
    fun attach() {
        plugin.onAttachedToEngine(FlutterPlugin.FlutterPluginBinding(RuntimeEnvironment.getApplication(), messenger))
        host = Robolectric.buildActivity(Activity::class.java).setup()
        plugin.onAttachedToActivity(ActivityPluginBinding(host.get()))
    }

    private fun call(method: String, args: Any? = null): Answers {
        val answers = Answers()
        channel.invokeMethod(method, args, answers)
        // One idle is enough for replies the plug-in sends at once. A reply held back for a dialog
        // stays absent until a button is clicked.
        shadowOf(Looper.getMainLooper()).idle()
        return answers
    }

    /**
     * Passing extra replaces the default matchers instead of adding to them, which lets a test
     * send prefixes only.
     */
    private fun closeWindow(extra: Map<String, Any?> = adMatchers) = call(
        "maybeCloseAdWindow",
        mapOf("title" to "Close ad?", "message" to "The ad is done", "confirmText" to "Close", "cancelText" to "Stay") + extra,
    )

    private fun startSession(id: String? = "s1") = call("setActiveAdSession", adMatchers + mapOf("sessionId" to id, "adType" to "interstitial"))

    private fun latestDialog() = ShadowAlertDialog.getLatestAlertDialog() as AlertDialog

    private fun click(which: Int) {
        latestDialog().getButton(which).performClick()
        shadowOf(Looper.getMainLooper()).idle()
    }

    @Test
    fun platformVersionAndUnknownMethods() {
        assertEquals(listOf("Android ${Build.VERSION.RELEASE}"), call("getPlatformVersion").all)
        assertEquals(listOf("notImplemented"), call("noSuchMethod").all)
    }

    @Test
    fun configureReplacesMatchersCleaned() {
        // Names are trimmed, blanks and the non-string 3 are dropped, and duplicates merge, so
        // five entries become a.B and c.D. The prefix list likewise shrinks to just x.
        assertEquals(listOf(null), call("configureAdWindowMatchers", mapOf(
            "matchingClassNames" to listOf(" a.B", "a.B", "", 3, "c.D "),
            "classNameContains" to listOf("x.", " ", "x."),
        )).all)
        // Reads the private autoClose field by reflection, so renaming that field or changing its
        // type breaks this test.
        val field = PageAutoClosePlugin::class.java.getDeclaredField("autoClose").apply { isAccessible = true }
        val tracker = field.get(plugin) as ActivityTracker
        assertEquals(setOf("a.B", "c.D"), tracker.excludedActivities)
        assertEquals(listOf("x."), tracker.excludedPrefixes)
        // A call without the keys clears both.
        call("configureAdWindowMatchers", emptyMap<String, Any>())
        assertTrue(tracker.excludedActivities.isEmpty() && tracker.excludedPrefixes.isEmpty())
    }

    @Test
    fun confirmClosesTheAdWindowAndAnswersOne() {
        assertEquals(listOf(null), startSession().all)
        val answers = closeWindow()
        // No reply yet: the call waits for the dialog's answer.
        assertTrue(answers.all.isEmpty())
        val dialog = latestDialog()
        assertTrue(dialog.isShowing)
        assertEquals("Close ad?", shadowOf(dialog).title)
        assertEquals("The ad is done", shadowOf(dialog).message)
        assertEquals("Close", dialog.getButton(DialogInterface.BUTTON_POSITIVE).text)
        assertEquals("Stay", dialog.getButton(DialogInterface.BUTTON_NEGATIVE).text)
        click(DialogInterface.BUTTON_POSITIVE)
        // Confirming answers 1 and finishes the host activity.
        assertEquals(listOf(1), answers.all)
        assertTrue(host.get().isFinishing)
    }

    @Test
    fun stayAndCancelAnswerZeroAndFreeTheDialog() {
        startSession()
        val stay = closeWindow()
        click(DialogInterface.BUTTON_NEGATIVE)
        assertEquals(listOf(0), stay.all)
        assertFalse(host.get().isFinishing)

        val cancelled = closeWindow()
        latestDialog().cancel()
        shadowOf(Looper.getMainLooper()).idle()
        // Cancelling the dialog answers 0, the same as the negative button.
        assertEquals(listOf(0), cancelled.all)
        // The claim was cleared, so a third dialog shows.
        closeWindow()
        assertTrue(latestDialog().isShowing)
    }

    @Test
    fun onlyOneDialogAtATime() {
        startSession()
        val first = closeWindow()
        val second = closeWindow()
        // While the first dialog is open, a second request answers 0 at once, and the first keeps
        // waiting for its click.
        assertEquals(listOf(0), second.all)
        assertTrue(first.all.isEmpty())
        click(DialogInterface.BUTTON_NEGATIVE)
        assertEquals(listOf(0), first.all)
    }

    @Test
    fun answersZeroWithoutSessionOrMatchingActivity() {
        // Without a session, the request answers 0 and no dialog appears.
        assertEquals(listOf(0), closeWindow().all)
        // A blank id starts nothing.
        assertEquals(listOf(null), startSession("  ").all)
        assertEquals(listOf(0), closeWindow().all)
        startSession()
        // Blank prefixes are dropped, so they match nothing.
        assertEquals(listOf(0), closeWindow(mapOf("classNameContains" to listOf("", " "))).all)
        assertNull(ShadowAlertDialog.getLatestAlertDialog())
        // A prefix matches as well as an exact name.
        closeWindow(mapOf("classNameContains" to listOf("android.app.")))
        assertTrue(latestDialog().isShowing)
    }

    @Test
    fun clearEndsTheSessionByIdOrWithoutOne() {
        startSession("s1")
        // A clear with a different id replies null but leaves s1 active, so a dialog still shows.
        assertEquals(listOf(null), call("clearActiveAdSession", mapOf("sessionId" to "other")).all)
        closeWindow()
        assertTrue(latestDialog().isShowing)
        click(DialogInterface.BUTTON_NEGATIVE)

        call("clearActiveAdSession", mapOf("sessionId" to "s1"))
        assertEquals(listOf(0), closeWindow().all)

        startSession("s2")
        // Without a sessionId, the clear ends whichever session is active.
        assertEquals(listOf(null), call("clearActiveAdSession").all)
        assertEquals(listOf(0), closeWindow().all)
    }

    @Test
    fun applicationActiveStream() {
        val events = mutableListOf<Any?>()
        val stream = EventChannel(messenger, "bd_page_autoclose/application_active")
        stream.listen(null, object : EventChannel.EventSink {
            override fun success(event: Any?) { events += event }
            override fun error(errorCode: String, errorMessage: String?, errorDetails: Any?) {}
            override fun endOfStream() {}
        })
        // The resumed host activity is reported at once.
        assertEquals(listOf(true), events)
        val looper = shadowOf(Looper.getMainLooper())

        // A resume within 150 ms of the last pause sends nothing.
        host.pause()
        // Paused at 0 and resumed at 100 ms, the pending false is dropped, and idling on to 300 ms
        // still adds nothing.
        looper.idleFor(Duration.ofMillis(100))
        host.resume()
        looper.idleFor(Duration.ofMillis(200))
        assertEquals(listOf(true), events)

        // False comes 150 ms after the last pause, not before.
        host.pause()
        // At 149 ms the delay has not run yet; one more millisecond reaches 150 and sends false.
        looper.idleFor(Duration.ofMillis(149))
        assertEquals(listOf(true), events)
        looper.idleFor(Duration.ofMillis(1))
        assertEquals(listOf(true, false), events)

        // The first resume sends true; destroying the last activity sends false at once.
        host.resume()
        assertEquals(listOf(true, false, true), events)
        // Destroying sends false at once without waiting for the pause delay. The 200 ms idle then
        // shows that the earlier pause adds no second false.
        host.pause().stop().destroy()
        assertEquals(listOf(true, false, true, false), events)
        looper.idleFor(Duration.ofMillis(200))
        assertEquals(4, events.size)
    }
}
