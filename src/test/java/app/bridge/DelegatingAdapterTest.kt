/*
 * Exercises DelegatingAdapter and RestorationChannel. Each DelegatingAdapter test builds one
 * target, often with an integer selector, makes a single adapter call and asserts what the target
 * saw or returned. The selector matters: the same target with another number fails. The
 * restoration tests share one BinaryMessenger and one MethodChannel named flutter/restoration. The
 * channel under test is built on the same messenger and answers the calls that call() sends. The
 * Provider test changes global java.security state, so it restores it in a finally block.
 */
package app.bridge

import android.os.Handler
import android.os.Looper
import calls.CallResponse
import cn.thinkingdata.analytics.tasks.a_2
import com.google.crypto.tink.subtle.EngineWrapper
import common.PointerInputEvent
import format.Format
import io.flutter.plugin.common.BinaryMessenger
import io.flutter.plugin.common.MethodCall
import io.flutter.plugin.common.MethodChannel
import java.security.GeneralSecurityException
import java.security.Provider
import java.security.Security
import java.util.concurrent.CompletableFuture
import java.util.concurrent.ExecutionException
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import pointer.PointerChange
import pointer.PointerEventData
import testing.Answers

@RunWith(RobolectricTestRunner::class)
class DelegatingAdapterTest {
    private val messenger = BinaryMessenger()
    private val restoration = MethodChannel(messenger, "flutter/restoration")

    /**
     * Returns the Answers it passed as the reply callback, so a test can read replies that arrive
     * later, not just ones sent during invokeMethod.
     */
    private fun call(method: String, args: Any? = null) = Answers().also { restoration.invokeMethod(method, args, it) }

    @Test
    fun restorationGetWaitsForTheEngineDataAndPutStoresTheBytes() {
        // With waitForData true, a get that comes before any engine data is held open and answered
        // only by engineDataArrived.
        val channel = RestorationChannel(messenger, waitForData = true)
        val waiting = call("get")
        assertTrue(waiting.all.isEmpty())
        assertTrue(channel.frameworkRequestedData)
        val data = byteArrayOf(1, 2)
        channel.engineDataArrived(data)
        // The held get is answered exactly once, and only after the data arrives, as a map with
        // enabled true and the new bytes.
        assertEquals(listOf(mapOf("enabled" to true, "data" to data)), waiting.all)

        val saved = byteArrayOf(3)
        // A put replies success with a null value, which is why the reply list holds a single
        // null.
        assertEquals(listOf(null), call("put", saved).all)
        assertArrayEquals(saved, channel.restorationData)
        // assertSame shows that get hands back the very array stored by put, not a copy.
        assertSame(saved, (call("get").all.single() as Map<*, *>)["data"])
        // A method the channel does not handle is answered as notImplemented, not as an error.
        assertEquals(listOf("notImplemented"), call("clear").all)
    }

    @Test
    fun restorationGetAnswersAtOnceWhenNotWaiting() {
        RestorationChannel(messenger, waitForData = false)
        // Without waiting, get replies during the call itself, and data is null because nothing
        // has arrived yet.
        assertEquals(listOf(mapOf("enabled" to true, "data" to null)), call("get").all)
    }

    @Test
    fun spellCheckCallsTheHandlerAndRepliesOnlyIllegalStateAsError() {
        val checked = mutableListOf<String>()
        val holder = a_2(0, false).apply {
            // check() throws IllegalStateException for empty text, and the second call below
            // relies on that to reach the error path.
            b = io.flutter.plugin.editing.h_2 { locale, text, result ->
                check(text.isNotEmpty()) { "empty text" }
                checked += "$locale:$text"
                result.success(listOf(text))
            }
        }
        val adapter = DelegatingAdapter(holder, 5)
        val answers = Answers()
        adapter.onMethodCall(MethodCall("SpellCheck.initiateSpellCheck", arrayListOf("en", "teh")), answers)
        adapter.onMethodCall(MethodCall("SpellCheck.initiateSpellCheck", arrayListOf("en", "")), answers)
        adapter.onMethodCall(MethodCall("other", null), answers)
        assertEquals(listOf("en:teh"), checked)
        // Three calls give three replies in order: the handler's success list, the
        // IllegalStateException turned into the error entry, and notImplemented for the unknown
        // method.
        assertEquals(listOf(listOf("teh"), "error:error", "notImplemented"), answers.all)
        // With only the locale in the argument list, the exception leaves onMethodCall instead of
        // turning into a reply.
        val short = runCatching { adapter.onMethodCall(MethodCall("SpellCheck.initiateSpellCheck", arrayListOf("en")), answers) }
        assertTrue(short.exceptionOrNull() is IndexOutOfBoundsException)
    }

    @Test
    fun getInstanceTriesTheListedProvidersInOrderKeepingTheFirstFailure() {
        // The order in which the adapter is expected to try providers, used below to work out
        // which failure should be kept as the cause.
        val names = listOf("GmsCore_OpenSSL", "AndroidOpenSSL", "Conscrypt")
        val added = Security.getProvider("Conscrypt") == null
        // Adds an empty provider named Conscrypt only when none is installed, and the finally
        // block removes only what was added here.
        if (added) Security.addProvider(object : Provider("Conscrypt", "1", "test") {})
        try {
            val adapter = DelegatingAdapter(EngineWrapper<Any> { type, provider ->
                if (provider.name == "Conscrypt") "$type@Conscrypt" else throw IllegalStateException(provider.name)
            }, 0)
            // The first two names either are missing or throw in the lambda, so the lookup falls
            // through to Conscrypt and returns its string.
            assertEquals("AES@Conscrypt", adapter.getInstance("AES"))
            val failing = DelegatingAdapter(EngineWrapper<Any> { _, provider -> throw IllegalStateException(provider.name) }, 0)
            val error = runCatching { failing.getInstance("AES") }.exceptionOrNull() as GeneralSecurityException
            assertEquals("No good Provider found.", error.message)
            // When every provider fails, the cause must be the exception from the first listed
            // provider that is installed, since the lambda throws with the provider name as the
            // message.
            assertEquals(names.first { Security.getProvider(it) != null }, error.cause!!.message)
        } finally {
            if (added) Security.removeProvider("Conscrypt")
        }
    }

    @Test
    fun responseCompletesTheFutureOnlyForASuccessfulStatus() {
        val ok = CompletableFuture<Any?>()
        // Status 204 counts as success, so the future completes with the body itself.
        DelegatingAdapter(ok, 0).onResponse(object : rest.Call {}, CallResponse(CallResponse.Raw(204), "body"))
        assertEquals("body", ok.get())
        val failed = CompletableFuture<Any?>()
        DelegatingAdapter(failed, 0).onResponse(object : rest.Call {}, CallResponse(CallResponse.Raw(404), "body"))
        val cause = runCatching { failed.get() }.exceptionOrNull() as ExecutionException
        // A 404 completes the future exceptionally with an HttpStatusException that still carries
        // the raw response code.
        assertEquals(404, (cause.cause as net.HttpStatusException).response.raw.code)
    }

    @Test
    fun adListenerCallbacksForwardAndLoadedAdsAreCachedByKind() {
        val shown = mutableListOf<Any>()
        val listener = object : com.moloco.sdk.publisher.AdShowListener {
            override fun onAdShowSuccess(molocoAd: com.moloco.sdk.publisher.MolocoAd) { shown += molocoAd }
            override fun onAdShowFailed(molocoAdError: com.moloco.sdk.publisher.MolocoAdError) { shown += molocoAdError }
            override fun onAdClicked(molocoAd: com.moloco.sdk.publisher.MolocoAd) {}
            override fun onAdHidden(molocoAd: com.moloco.sdk.publisher.MolocoAd) {}
        }
        val error = com.moloco.sdk.publisher.MolocoAdError("no fill")
        DelegatingAdapter(listener, 0).onAdShowFailed(error)
        // A null listener is allowed: the failure is dropped silently, so shown ends with just the
        // one forwarded error.
        DelegatingAdapter(null, 0).onAdShowFailed(error)
        assertEquals(listOf<Any>(error), shown)

        val cache = cache.AdCache()
        val ad = adformats.CachedAd()
        // With selector 15 the loaded ad is cached in the AdCache under the request key "k".
        DelegatingAdapter(bidding.PendingAd(cache, ads.AdRequest("k"), ad), 15).onAdLoaded()
        assertSame(ad, (cache.entries as Map<*, *>)["k"])
        // The same target under selector 3 is cast to another type, so the selector must match the
        // target's kind.
        val wrongType = runCatching { DelegatingAdapter(bidding.PendingAd(cache, ads.AdRequest("k"), ad), 3).onAdLoaded() }
        assertTrue(wrongType.exceptionOrNull() is ClassCastException)
    }

    @Test
    fun imageCapabilityDependsOnTheMimeType() {
        val adapter = DelegatingAdapter(0, false)
        assertEquals(4, adapter.getImageCapability(Format("image/png")))
        assertEquals(4, adapter.getImageCapability(Format("image/avif")))
        assertEquals(1, adapter.getImageCapability(Format("image/x-unknown")))
        assertEquals(0, adapter.getImageCapability(Format("video/mp4")))
        // A png or avif type gives 4, any other image subtype gives 1, and a non-image or null
        // MIME type gives 0.
        assertEquals(0, adapter.getImageCapability(Format(null)))
    }

    @Test
    fun pointersKeepTheirPreviousSampleOnlyWhileDown() {
        val adapter = DelegatingAdapter(16)
        // Local position is the screen position minus 100, so a press at screen 150 is local 50.
        val toLocal = layout.PositionCalculator { it - 100 }
        fun sample(uptime: Long, screen: Long, down: Boolean) =
            adapter.resolveSamples(PointerInputEvent(listOf(PointerEventData(1L, uptime, screen, screen - 100, down, 1f, 1))), toLocal)
                .changes.get(1L) as PointerChange
        val press = sample(10, 150, true)
        // On a first press there is no earlier sample, so the previous fields mirror the current
        // one: uptime 10, position 50, previousPressed false.
        assertEquals(listOf(10L, 50L, false), listOf(press.previousUptime, press.previousPosition, press.previousPressed))
        val move = sample(20, 170, true)
        // While still down, the move at uptime 20 reports the press (10, 50, pressed) as its
        // previous sample.
        assertEquals(listOf(10L, 50L, true), listOf(move.previousUptime, move.previousPosition, move.previousPressed))
        sample(30, 170, false)
        val again = sample(40, 180, true)
        // After the release at 30 the stored sample is gone, so the new press at 40 again reports
        // itself as previous, unpressed.
        assertEquals(listOf(40L, false), listOf(again.previousUptime, again.previousPressed))
    }

    @Test
    fun audioSinkErrorIsPostedToTheDispatcherHandlerIfAny() {
        val reported = mutableListOf<Exception>()
        val error = IllegalStateException("sink")
        DelegatingAdapter(media.AudioRenderer(media.EventDispatcher(Handler(Looper.getMainLooper())) { reported += it }), 0).reportError(error)
        DelegatingAdapter(media.AudioRenderer(media.EventDispatcher(null) { reported += it }), 0).reportError(error)
        // The error sent with a main-looper handler is only posted, so the looper must be idled
        // before it reaches reported, while the null-handler error never arrives.
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(listOf<Exception>(error), reported)
    }

    @Test
    fun impressionFiresOnlyWithMessageAndCallback() {
        var fired = 0
        val controller = impression.DisplayCallbacks.Controller().apply { callback = media.ImpressionCallback { fired++ } }
        DelegatingAdapter(impression.DisplayCallbacks(controller), 0).onFinish()
        controller.message = impression.DisplayCallbacks.Message(impression.DisplayCallbacks.Metadata("campaign"))
        DelegatingAdapter(impression.DisplayCallbacks(controller), 0).onFinish()
        // The first onFinish has no message and fires nothing, and once a message with metadata is
        // set the callback fires exactly once.
        assertEquals(1, fired)
    }
}
