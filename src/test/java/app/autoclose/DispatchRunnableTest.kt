/*
 * Runs DispatchRunnable with several kind numbers and checks what each one leaves behind: a shared
 * release counter and executor, a core plug-in's init result and tenant table, crash-report keys,
 * written metadata entries, and the errors or messages of a web-view channel. Each test passes the
 * receiver and arguments, with the kind as the last constructor argument, then calls run directly
 * on the test thread.
 */
package app.autoclose

import android.media.AudioFormat
import android.media.AudioManager
import android.media.AudioTrack
import android.os.Handler
import android.os.Looper
import android.os.Message
import android.webkit.WebView
import app.ssl.ChannelException
import androidx.appcompat.widget.o1_2
import audio.AudioTrackConfig
import audio.AudioTrackSink
import com.google.android.gms.tasks.TaskCompletionSource
import core.AppInitResult
import core.CorePlugin
import core.OptionsMessage
import crashlytics.CrashReportPlugin
import metadata.MetadataFileStore
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import io.flutter.plugin.common.BinaryMessenger
import registry.ChannelRegistry
import reporting.CrashReporter
import java.util.concurrent.Executors
import java.util.concurrent.atomic.AtomicMarkableReference
import webview.ClientApi
import webview.InstanceManager
import webview.Registrar
import webview.WebViewClientProxy

/** The kinds of DispatchRunnable that carry logic of their own. */
@RunWith(RobolectricTestRunner::class)
class DispatchRunnableTest {
    @Test
    fun releaseCountsDownAndShutsTheExecutorAtZero() {
        val executor = Executors.newSingleThreadExecutor()
        // The executor and count are static on AudioTrackSink, so the test sets both before
        // releasing, and the values persist across tests.
        AudioTrackSink.releaseExecutor = executor
        AudioTrackSink.pendingReleaseCount = 2
        val handler = Handler(Looper.getMainLooper())
        fun release() = DispatchRunnable(
            AudioTrack(AudioManager.STREAM_MUSIC, 8000, AudioFormat.CHANNEL_OUT_MONO, AudioFormat.ENCODING_PCM_16BIT, 1024, AudioTrack.MODE_STREAM),
            null as Any?, handler, AudioTrackConfig(), 1,
        ).run()
        release()
        // Going from 2 to 1 keeps the executor. Only the release that reaches 0 nulls it and shuts
        // it down.
        assertEquals(1, AudioTrackSink.pendingReleaseCount)
        assertSame(executor, AudioTrackSink.releaseExecutor)
        release()
        assertEquals(0, AudioTrackSink.pendingReleaseCount)
        assertNull(AudioTrackSink.releaseExecutor)
        assertTrue(executor.isShutdown)
    }

    @Test
    fun coreInitNeedsKeyAndIdAndKeepsTheTenant() {
        val plugin = CorePlugin(RuntimeEnvironment.getApplication())
        val failed = TaskCompletionSource<Any?>()
        // An empty apiKey fails the task with this message, and run itself returns normally.
        DispatchRunnable(plugin, OptionsMessage(apiKey = "", applicationId = "1:2"), "app", failed, 3).run()
        assertEquals("ApiKey must be set.", failed.task.exception?.message)

        val done = TaskCompletionSource<Any?>()
        DispatchRunnable(plugin, OptionsMessage(apiKey = "key", applicationId = "1:2", tenantId = "t1"), "app", done, 3).run()
        assertEquals("app", (done.task.result as AppInitResult).name)
        // The tenant is recorded in a static map keyed by the app name passed as the third
        // argument.
        assertEquals("t1", CorePlugin.tenantIds["app"])
    }

    @Test
    fun crashReportWritesBuildIdsAndReason() {
        val core = CrashReporter.getInstance().core
        // buildIdOverride takes entry 0 in place of the report's own b0, and the loading units
        // follow as entries 1 and 2, so u2 lands at index 2.
        val plugin = CrashReportPlugin().apply { buildIdOverride = "override" }
        val report = mapOf(
            "exception" to "StateError", "reason" to "during layout", "information" to "", "fatal" to false,
            "buildId" to "b0", "loadingUnits" to listOf("u1", "u2"),
            "stackTraceElements" to listOf(mapOf("class" to "A", "method" to "m", "file" to "a.dart", "line" to "3")),
        )
        val source = TaskCompletionSource<Any?>()
        DispatchRunnable(plugin, report, null as Any?, source, 4).run()
        assertTrue(source.task.isSuccessful)
        assertEquals("override", core.keys["com.crashlytics.flutter.build-id.0"])
        assertEquals("u2", core.keys["com.crashlytics.flutter.build-id.2"])
        // The reason "during layout" is stored with a "thrown" prefix.
        assertEquals("thrown during layout", core.keys["flutter_error_reason"])
        assertEquals("StateError", core.keys["flutter_error_exception"])

        // A missing required key fails the task.
        val failed = TaskCompletionSource<Any?>()
        DispatchRunnable(plugin, report - "fatal", null as Any?, failed, 4).run()
        // The NullPointerException is set on the task rather than thrown from run.
        assertTrue(failed.task.exception is NullPointerException)
    }

    @Test
    fun metadataWritesOnlyWhatIsPresent() {
        val store = MetadataFileStore()
        // A null id in the reference and an empty key map write nothing, so the only entry stored
        // is the list under s1/list.
        DispatchRunnable(o1_2(store, AtomicMarkableReference<String?>(null, false)), "s1", emptyMap<String, String>(), mutableListOf("r"), 99).run()
        assertEquals(mapOf("s1/list" to listOf("r")), store.written)
        // With an id and keys present, both are written under the s2 prefix.
        DispatchRunnable(o1_2(store, AtomicMarkableReference<String?>("u", false)), "s2", mapOf("k" to "v"), mutableListOf<String>(), 99).run()
        assertEquals("u", store.written["s2/id"])
        assertEquals(mapOf("k" to "v"), store.written["s2/keys"])
    }

    @Test
    fun webViewEventGoesOnItsChannelOrReportsTheError() {
        val messenger = BinaryMessenger()
        val instances = InstanceManager()
        val client = WebViewClientProxy(ClientApi(Registrar(messenger, instances)))
        val view = WebView(RuntimeEnvironment.getApplication())
        val (dontResend, resend) = Message.obtain() to Message.obtain()
        fun send() = DispatchRunnable(client, view, dontResend, resend, 23).run()
        fun lastError() = ChannelRegistry.errors.last() as ChannelException

        // With the client not yet in the instance manager, the send records a
        // missing-instance-error.
        send()
        assertEquals("missing-instance-error", lastError().code)

        instances.add(client)
        // Once the client is registered the send reaches the channel, but with no handler the
        // channel-error names the onFormResubmission method.
        send()
        assertEquals("channel-error", lastError().code)
        assertTrue(lastError().errorMessage!!.endsWith("WebViewClient.onFormResubmission'."))

        val received = mutableListOf<Any?>()
        messenger.setMessageHandler("dev.flutter.pigeon.webview_flutter_android.WebViewClient.onFormResubmission") { message, reply ->
            received += message
            // Replying with a one-element list holding null lets the call succeed, as the
            // unchanged error count confirms.
            reply(listOf(null))
        }
        val errors = ChannelRegistry.errors.size
        send()
        // The message carries the client, the view and both Message objects, in constructor order.
        assertEquals(listOf(listOf(client, view, dontResend, resend)), received)
        assertEquals(errors, ChannelRegistry.errors.size)
    }
}
