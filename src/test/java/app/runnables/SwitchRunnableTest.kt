/*
 * Tests SwitchRunnable, whose constructors each set up a different job that run() performs. The
 * jobs are sending web-view auth and login events over Flutter channels, fetching a key from a URL
 * and signalling a condition, and handling a recoverable auth error. They also include forwarding
 * one future's result into another once a first future is done, and measuring text while keeping
 * the current snapshot. Channel failures go to the shared ChannelRegistry.errors list, which each
 * test starts with empty.
 */
package app.runnables

import android.app.Activity
import android.content.Intent
import android.webkit.HttpAuthHandler
import android.webkit.WebView
import app.ssl.ChannelException
import com.google.android.gms.auth.UserRecoverableAuthException
import com.google.common.util.concurrent.E_2
import com.google.common.util.concurrent.F_2
import com.google.common.util.concurrent.Futures
import com.google.common.util.concurrent.SettableFuture
import com.sun.net.httpserver.HttpServer
import io.flutter.plugin.common.BinaryMessenger
import kotlin.concurrent.thread
import kotlin.concurrent.withLock
import kotlin.jvm.internal.Ref
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import registry.ChannelRegistry
import webview.ClientApi
import webview.Registrar
import webview.WebViewClientProxy
import java.net.InetSocketAddress
import java.net.URL
import java.util.concurrent.TimeUnit
import java.util.concurrent.locks.ReentrantLock

@RunWith(RobolectricTestRunner::class)
class SwitchRunnableTest {
    private val httpAuth = "dev.flutter.pigeon.webview_flutter_android.WebViewClient.onReceivedHttpAuthRequest"
    private val messenger = BinaryMessenger()
    /**
     * Instances the registrar tracks. The client must be added here before its events are sent
     * rather than reported as missing.
     */
    private val instances = gd.c_2()
    private val client = WebViewClientProxy(ClientApi(Registrar(messenger, instances)))
    private val webView = WebView(RuntimeEnvironment.getApplication())
    private val authHandler = object : HttpAuthHandler() {}

    @Before
    fun clear() = ChannelRegistry.errors.clear()

    @Test
    fun httpAuthEventIsSentInItsOrderAndAnErrorReplyIsRegistered() {
        instances.add(client)
        var sent: Any? = null
        messenger.setMessageHandler(httpAuth) { message, reply ->
            sent = message
            // A three-element reply is read as an error: code, message and details.
            reply(listOf("denied", "no login", null))
        }
        SwitchRunnable(client, webView, authHandler, "example.org", "realm").run()
        // The message lists the instance, web view, handler, host and realm in that order.
        assertEquals(listOf(client, webView, authHandler, "example.org", "realm"), sent)
        val error = ChannelRegistry.errors.single() as ChannelException
        // The reply's code and message come back on the registered ChannelException.
        assertEquals("denied" to "no login", error.code to error.errorMessage)
    }

    @Test
    fun untrackedInstanceReportsTheMissingInstanceAndSendsNothing() {
        var sent = false
        // Records whether anything reached the channel. With the client untracked, nothing should.
        messenger.setMessageHandler(httpAuth) { _, reply -> sent = true; reply(listOf(null)) }
        SwitchRunnable(client, webView, authHandler, "example.org", "realm").run()
        SwitchRunnable(client, webView, "realm", "account", "args", 11).run()
        assertEquals(false, sent)
        val messages = ChannelRegistry.errors.map { (it as ChannelException).code to it.errorMessage }
        // The first error is the missing-instance error for the auth call and names its channel.
        // The second comes from the login runnable and names the login channel.
        assertEquals("missing-instance-error", messages[0].first)
        assertTrue(messages[0].second!!.contains("WebViewClient.onReceivedHttpAuthRequest"))
        assertTrue(messages[1].second!!.contains("WebViewClient.onReceivedLoginRequest"))
    }

    @Test
    fun loginRequestIsSentAsInstanceViewRealmAccountArgs() {
        instances.add(client)
        var sent: Any? = null
        messenger.setMessageHandler("dev.flutter.pigeon.webview_flutter_android.WebViewClient.onReceivedLoginRequest") { message, reply ->
            sent = message
            reply(listOf(null))
        }
        // A null account is passed through as null in the message.
        SwitchRunnable(client, webView, "realm", null, "args", 11).run()
        assertEquals(listOf(client, webView, "realm", null, "args"), sent)
    }

    /**
     * Starts the fetch on another thread while holding the lock. Condition.signal needs that lock,
     * so the fetch cannot signal before await releases it, and the signal cannot be lost. The
     * await returns false if no signal comes within 10 seconds.
     */
    private fun fetchKey(url: URL, result: Ref.ObjectRef<String?>) {
        val lock = ReentrantLock()
        val condition = lock.newCondition()
        lock.withLock {
            thread { SwitchRunnable(url, result, "key-2", lock, condition, 0).run() }
            assertTrue("the fetch signals when done", condition.await(10, TimeUnit.SECONDS))
        }
    }

    @Test
    fun publicKeyFetchReadsTheKeyAndSignalsOnSuccessAndFailure() {
        // Port 0 lets the system choose a free port, which is then read back from server.address.
        val server = HttpServer.create(InetSocketAddress("127.0.0.1", 0), 0)
        server.createContext("/keys") { exchange ->
            val body = """{"key-1":"PEM-1","key-2":"PEM-2"}""".toByteArray()
            exchange.sendResponseHeaders(200, body.size.toLong())
            exchange.responseBody.use { it.write(body) }
        }
        server.start()
        val url = URL("http://127.0.0.1:${server.address.port}/keys")
        val result = Ref.ObjectRef<String?>()
        try {
            fetchKey(url, result)
        } finally {
            // Stopping in finally means a failed fetch cannot leave the server running, and the
            // later fetch finds no server.
            server.stop(0)
        }
        assertEquals("PEM-2", result.element)
        // With the server gone the fetch fails, still signals, and the result keeps its value.
        fetchKey(url, result)
        assertEquals("PEM-2", result.element)
    }

    @Test
    fun recoverableAuthErrorIsReportedOrRecoveredFromTheActivity() {
        val errors = mutableListOf<Throwable>()
        val callback = ad.i_2 { errors += it }
        val auth = ad.b_2()
        val e = UserRecoverableAuthException("consent needed", Intent("recover"))
        // With the flag false the error is reported with the exception's own message.
        SwitchRunnable(auth, false, callback, e, null).run()
        // With the flag true but no activity set, the error message gets the not-in-foreground
        // prefix.
        SwitchRunnable(auth, true, callback, e, null).run()
        assertEquals(listOf("user_recoverable_auth", "user_recoverable_auth"), errors.map { (it as ad.d_2).code })
        assertEquals("consent needed", errors[0].message)
        assertEquals("Cannot recover auth because app is not in foreground. consent needed", errors[1].message)

        val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
        auth.b = activity
        // Once an activity is set, no new error is reported. Instead "getTokens" is recorded and
        // an activity is started for result with the request code checked below.
        SwitchRunnable(auth, true, callback, e, "user@example.org").run()
        assertEquals(2, errors.size)
        assertEquals("getTokens", auth.e)
        assertEquals(53294, shadowOf(activity).nextStartedActivityForResult.requestCode)
    }

    @Test
    fun sequencedTaskForwardsTheDelegateOnceDoneOrCancelsOnce() {
        val done = SettableFuture.create<Any?>().apply { set("task") }
        val output = SettableFuture.create<Any?>()
        // The first future is already done, so the immediate delegate's value "delegate" is copied
        // into the output.
        SwitchRunnable(done, output, Futures.immediateFuture<Any?>("delegate"), SettableFuture.create<Any?>(), F_2(), 7).run()
        assertEquals("delegate", output.get())

        val pending = SettableFuture.create<Any?>()
        val cancelled = SettableFuture.create<Any?>().apply { cancel(false) }
        val state = F_2()
        // The first future is still pending and the other is cancelled, so run cancels the pending
        // one and records E_2.CANCELLED in the state.
        SwitchRunnable(pending, SettableFuture.create<Any?>(), SettableFuture.create<Any?>(), cancelled, state, 7).run()
        assertTrue(pending.isCancelled)
        assertEquals(E_2.CANCELLED, state.get())
    }

    @Test
    fun textMeasurementRestoresTheCurrentSnapshot() {
        // The snapshot in use before the measurement must still be the one in use after it.
        val before = u0.k_2.k()
        val density = object : s1.c_2 { override val density = 1f }
        SwitchRunnable(g1.P_2(), s1.m_2.Ltr, "measure", density, object : k1.e_2 {}, 1).run()
        assertEquals(before, u0.k_2.k())
    }
}
