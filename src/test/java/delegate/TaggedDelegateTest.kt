/*
 * Drives TaggedDelegate through its constructor overloads and numeric kinds, each selecting one
 * role. The roles checked are a loader-factory source, a big-endian byte reader, a script sender
 * to a WebView, an install-referrer listener, a purchases callback, an HTTP callback that resumes
 * a continuation, a settings continuation and a header printer. Robolectric supplies the
 * application, the SharedPreferences, the WebView shadow and the main looper that these roles rely
 * on.
 */
package delegate

import android.content.Context
import android.graphics.Rect
import android.os.Looper
import android.webkit.WebView
import calls.Call
import calls.CallResponse
import calls.Invocation
import com.android.billingclient.api.BillingResult
import com.android.billingclient.api.PurchasesResult
import com.android.installreferrer.api.InstallReferrerClient
import com.android.installreferrer.api.ReferrerDetails
import com.applovin.impl.sdk.z_2
import com.facebook.u_2
import com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.mraid.x_2
import coroutines.ResumableContinuation
import headerparsing.EndOfDataException
import http.HttpStatusException
import httpheaders.HeadersBuilder
import kotlinx.coroutines.CompletableDeferred
import loaders.LoaderCache
import loaders.LoaderFactoryRegistry
import loaders.SourceModelLoader
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Assert.fail
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import reports.ReportController
import settings.AppSettings
import state.StateHolder
import urlloaders.CachedModelLoader
import java.nio.ByteBuffer

@RunWith(RobolectricTestRunner::class)
class TaggedDelegateTest {

    @Test
    fun loaderFactoriesShareTheirCacheOrSource() {
        // Kind 25 builds a CachedModelLoader whose cache is another TaggedDelegate wrapping a
        // LoaderCache, here sized 500.
        val cached = TaggedDelegate(25).createReader(LoaderFactoryRegistry()) as CachedModelLoader
        assertEquals(500L, ((cached.cache as TaggedDelegate).target as LoaderCache).size)
        val source = TaggedDelegate(23).createReader(LoaderFactoryRegistry()) as SourceModelLoader
        assertEquals(7, source.source.kind)
    }

    @Test
    fun byteReaderReadsBigEndianAndStopsAtTheEnd() {
        // Six bytes: two for a short, one unsigned byte, one to skip, and two left for a four-byte
        // read.
        val reader = TaggedDelegate(ByteBuffer.wrap(byteArrayOf(0x12, 0x34, 0xFF.toByte(), 1, 2, 3)))
        // Big-endian: 0x12 is the high byte and 0x34 the low, giving 0x1234 = 4660.
        assertEquals(0x1234, reader.readUShort())
        // 0xFF is read unsigned as 255, not as the signed byte -1.
        assertEquals(255.toShort(), reader.readUnsignedByte())
        val bytes = ByteArray(4)
        assertEquals(1L, reader.skip(1))
        // Only two bytes remain, so a request for 4 copies 2 and returns that count.
        assertEquals(2, reader.readBytes(4, bytes))
        assertEquals(listOf<Byte>(2, 3), bytes.take(2))
        // At the end a bulk read returns -1, and a skip returns 0 without throwing. A single-byte
        // read instead throws EndOfDataException.
        assertEquals(-1, reader.readBytes(4, bytes))
        assertEquals(0L, reader.skip(10))
        try {
            reader.readUnsignedByte()
            fail()
        } catch (e: EndOfDataException) {
        }
    }

    @Test
    fun scriptRunnerSendsTheScreenMetricsToTheWebView() {
        val webView = WebView(RuntimeEnvironment.getApplication())
        TaggedDelegate(webView, 3).injectScreenMetrics(
            x_2(Rect(0, 0, 100, 50), Rect(0, 0, 90, 40), Rect(10, 20, 110, 70), Rect(0, 0, 30, 30))
        )
        // Drains queued main-looper tasks so any script evaluation posted there has happened
        // before the shadow is read.
        shadowOf(Looper.getMainLooper()).idle()
        val script = shadowOf(webView).lastEvaluatedJavascript
        assertTrue(script.contains("mraidbridge.setScreenSize(100,50);"))
        // The position comes from the third rect, Rect(10, 20, 110, 70): left 10 and top 20, then
        // width 110-10 = 100 and height 70-20 = 50.
        assertTrue(script.contains("mraidbridge.setCurrentPosition(10,20,100,50);"))
        assertTrue(script.contains("mraidbridge.notifySizeChangeEvent(100,50);"))
    }

    /**
     * Clears the shared preferences file first, then runs the listener with the given referrer URL
     * and response code. It asserts that the client is disconnected after every outcome.
     */
    private fun referrer(url: String?, code: Int): android.content.SharedPreferences {
        val app = RuntimeEnvironment.getApplication()
        u_2.context = app
        val prefs = app.getSharedPreferences("com.facebook.sdk.appEventPreferences", Context.MODE_PRIVATE)
        // commit() writes synchronously, so values from an earlier call in the same test cannot
        // leak into the next check.
        prefs.edit().clear().commit()
        val client = InstallReferrerClient(ReferrerDetails(url))
        TaggedDelegate(client, z_2()).onInstallReferrerSetupFinished(code)
        assertFalse(client.connected)
        return prefs
    }

    @Test
    fun installReferrerIsStoredOnlyForTheSocialReferrers() {
        val ok = InstallReferrerClient.InstallReferrerResponse.OK
        val stored = referrer("utm_source=facebook_ads", ok)
        assertEquals("utm_source=facebook_ads", stored.getString("install_referrer", null))
        assertTrue(stored.getBoolean("is_referrer_updated", false))
        // A non-matching source stores no referrer string but still marks the referrer as updated.
        // An unsupported feature also sets the flag. Response code 1 writes neither key.
        val other = referrer("utm_source=search", ok)
        assertNull(other.getString("install_referrer", null))
        assertTrue(other.getBoolean("is_referrer_updated", false))
        assertTrue(referrer(null, InstallReferrerClient.InstallReferrerResponse.FEATURE_NOT_SUPPORTED).getBoolean("is_referrer_updated", false))
        assertFalse(referrer("fb", 1).contains("is_referrer_updated"))
    }

    @Test
    fun purchasesAnswerCompletesTheWaitingResult() {
        val result = CompletableDeferred<Any?>()
        val billing = BillingResult()
        // Kind 8 completes the waiting deferred with a PurchasesResult built from the billing
        // result and the list it was given.
        TaggedDelegate(result, 8).onQueryPurchasesResponse(billing, emptyList())
        assertEquals(PurchasesResult(billing, emptyList()), result.getCompleted())
    }

    private interface Service { fun load() }

    @Test
    fun httpCallbacksResumeWithTheBodyOrAFailure() {
        val resumed = mutableListOf<Any?>()
        // Kind 9 resumes the continuation once per callback, so the four calls below fill resumed
        // in order.
        val delegate = TaggedDelegate(ResumableContinuation { resumed.add(it) }, 9)
        val invocation = Invocation(Service::class.java, Service::class.java.getMethod("load"))
        // The request carries the Invocation tag, and the null-body message below is built from
        // the interface and method named there.
        val call = Call { Call.Request(mapOf(Invocation::class.java to invocation)) }
        delegate.onResponse(call, CallResponse(CallResponse.Raw(200), "body"))
        // Code 204 with a null body is reported as a failure whose message names Service.load, not
        // as a null success.
        delegate.onResponse(call, CallResponse(CallResponse.Raw(204), null))
        val notFound = CallResponse(CallResponse.Raw(404), "missing")
        delegate.onResponse(call, notFound)
        val io = java.io.IOException("offline")
        delegate.onFailure(call, io)

        assertEquals("body", resumed[0])
        val nullBody = (resumed[1] as Be.n).a
        assertEquals("Response from ${Service::class.java.name}.load was null but response body type was declared as non-null", nullBody.message)
        // A 404 becomes an HttpStatusException that keeps the original response object, and a
        // transport IOException is passed on unchanged.
        assertSame(notFound, ((resumed[2] as Be.n).a as HttpStatusException).response)
        assertSame(io, (resumed[3] as Be.n).a)
    }

    @Test
    fun settingsContinuationSendsReportsOnceSettingsArrive() {
        val controller = ReportController(ReportController.Worker { it.run() })
        val delegate = TaggedDelegate(StateHolder(controller), 11)
        // Null settings still give a successful task but trigger no send. Only real settings
        // initialize the controller, send once and complete readyTask.
        assertTrue(delegate.then(null).isSuccessful)
        assertEquals(0, controller.reportSender.sends)
        delegate.then(AppSettings())
        assertTrue(controller.initialized)
        assertEquals(1, controller.reportSender.sends)
        assertTrue(controller.readyTask.task.isComplete)
    }

    @Test
    fun headersPrintAsNameValueLines() {
        val headers = HeadersBuilder().add("Accept", "text/html").add("Host", "127.0.0.1")
        // Each header prints as "name: value" plus a newline, in insertion order.
        assertEquals("Accept: text/html\nHost: 127.0.0.1\n", TaggedDelegate(headers).toString())
    }
}
