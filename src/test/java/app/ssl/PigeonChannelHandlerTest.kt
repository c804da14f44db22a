/*
 * Tests PigeonChannelHandler, whose constructor number picks a web-view channel and a job, and
 * CertNameReader. onResult reads Dart replies: an empty list is success, a three-element list is
 * registered as a ChannelException, and anything that is not a list is a channel-error naming the
 * kind's channel. onMessage handles an incoming message, replying with the result wrapped in a
 * list or with an error triple. Further tests cover evaluate, the executor that r gives each kind,
 * toTransaction, and CertNameReader choosing a part of a certificate name.
 */
package app.ssl

import android.net.http.SslCertificate
import android.webkit.WebViewClient
import app.adapter.Callback
import com.google.firebase.concurrent.ExecutorsRegistrar
import h9.l_2
import lookup.WebViewLookup
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotSame
import org.junit.Assert.assertNull
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import registry.ChannelRegistry
import java.util.concurrent.ScheduledExecutorService

/** The web-view channel callbacks of PigeonChannelHandler and CertNameReader. */
@RunWith(RobolectricTestRunner::class)
class PigeonChannelHandlerTest {
    /**
     * Records every reply in order, so tests can check both what was replied and how many times.
     */
    private class Replies : Callback {
        val all = mutableListOf<Any?>()
        override fun reply(reply: Any?) { all += reply }
    }

    @Before
    fun clear() {
        ChannelRegistry.errors.clear()
        WebViewLookup.entries.clear()
    }

    @Test
    fun errorReplyListRegistersChannelExceptionWithItsThreeFields() {
        // The three list elements become the exception's code, message and details in that order.
        PigeonChannelHandler(null, 8).onResult(listOf("bad-cert", "rejected", "details"))
        val error = ChannelRegistry.errors.single() as ChannelException
        assertEquals("bad-cert", error.code)
        assertEquals("rejected", error.errorMessage)
        assertEquals("details", error.details)
    }

    @Test
    fun emptyReplyIsSuccess() {
        PigeonChannelHandler(3).onResult(listOf<Any?>())
        assertTrue(ChannelRegistry.errors.isEmpty())
    }

    @Test
    fun replyThatIsNoListReportsChannelErrorNamingThatKindsChannel() {
        // Kind 0 maps to the onPageStarted channel and kind 42 to doUpdateVisitedHistory. Both a
        // null and a string reply are treated as not a list.
        PigeonChannelHandler(0).onResult(null)
        PigeonChannelHandler(42).onResult("not a list")
        val (first, other) = ChannelRegistry.errors.map { it as ChannelException }
        assertEquals("channel-error", first.code)
        assertEquals("Unable to establish connection on channel: " +
            "'dev.flutter.pigeon.webview_flutter_android.WebViewClient.onPageStarted'.", first.errorMessage)
        assertTrue(other.errorMessage!!.endsWith("WebViewClient.doUpdateVisitedHistory'."))
    }

    @Test
    fun kind11SetsTheFlagOnAFlutterWebViewClientAndRepliesSuccess() {
        val client = FlutterWebViewClient()
        val replies = Replies()
        // The message holds the client and the flag value. Success is replied as a list holding
        // one null.
        PigeonChannelHandler(11).onMessage(listOf(client, true), replies)
        assertTrue(client.returnValueForShouldOverrideUrlLoading)
        assertEquals(listOf(listOf(null)), replies.all)
    }

    @Test
    fun kind11RepliesAnErrorForAnyOtherClient() {
        val replies = Replies()
        // A plain WebViewClient makes the handler reply with an error triple rather than throw.
        PigeonChannelHandler(11).onMessage(listOf(WebViewClient(), true), replies)
        val error = replies.all.single() as List<*>
        assertEquals(3, error.size)
        // The triple is the exception's simple class name, its message, and a string giving the
        // cause and then the stack trace.
        assertEquals("IllegalStateException", error[0])
        assertTrue((error[1] as String).contains("returnValueForShouldOverrideUrlLoading"))
        assertTrue((error[2] as String).startsWith("Cause: null, Stacktrace: java.lang.IllegalStateException"))
    }

    @Test
    fun otherKindsReplyWhatTheLookupFindsOrItsError() {
        WebViewLookup.entries["logo.png"] = "flutter_assets/logo.png"
        val replies = Replies()
        // A found entry is replied as a one-element list holding the lookup's value.
        PigeonChannelHandler(12).onMessage(listOf("logo.png"), replies)
        PigeonChannelHandler(12).onMessage(listOf("missing.png"), replies)
        assertEquals(listOf("flutter_assets/logo.png"), replies.all[0])
        // A ChannelException is replied as its own code, message and details.
        assertEquals(listOf("not-found", "Nothing registered under missing.png", "missing.png"), replies.all[1])
    }

    @Test
    fun evaluateMatchesOnlyTheTwoTriplesWithTheirFinalValueOrFirstTwo() {
        val handler = PigeonChannelHandler(0)
        // With first argument 0, the triple 67, 79, 77 matches only when followed by 77, and 77,
        // 76, 76 matches with 84.
        assertTrue(handler.evaluate(0, 67, 79, 77, 77))
        assertTrue(handler.evaluate(0, 77, 76, 76, 84))
        assertFalse(handler.evaluate(0, 67, 79, 77, 84))
        // With first argument 2, 67, 79, 77 also matches before 84, while 67, 79, 78 does not
        // match.
        assertTrue(handler.evaluate(2, 67, 79, 77, 84))
        assertFalse(handler.evaluate(2, 67, 79, 78, 77))
    }

    @Test
    fun rGivesEachKindItsRegisteredExecutor() {
        // Kind 14 gives the executor registered as ExecutorsRegistrar.a. Kind 16 gives a scheduled
        // executor, kind 15 a different executor from kind 14, and kind 17 l_2.INSTANCE.
        val background = PigeonChannelHandler(14).r(object : g9.s_2 {})
        assertSame(ExecutorsRegistrar.a.get(), background)
        assertTrue(PigeonChannelHandler(16).r(object : g9.s_2 {}) is ScheduledExecutorService)
        assertNotSame(background, PigeonChannelHandler(15).r(object : g9.s_2 {}))
        assertSame(l_2.INSTANCE, PigeonChannelHandler(17).r(object : g9.s_2 {}))
    }

    @Test
    fun toTransactionPassesNullAndRejectsOtherValues() {
        // Null passes through as null, while any other value fails the cast with
        // ClassCastException.
        assertNull(PigeonChannelHandler.toTransaction(null))
        val thrown = runCatching { PigeonChannelHandler.toTransaction("transaction") }.exceptionOrNull()
        assertTrue(thrown is ClassCastException)
    }

    @Test
    fun certNameReaderRepliesTheNameItsKindSelects() {
        // The subject name has a common name, an organization and a unit, so each kind can pick
        // out a different part.
        val name = SslCertificate("CN=example.org, O=Example Org, OU=Web", "CN=issuer", "", "").issuedTo
        val replies = Replies()
        // Kinds 0 to 3 reply with the common name, the whole distinguished name, the organization
        // and the unit, in that order.
        for (kind in 0..3) CertNameReader(CertNameSource(), kind).resolve(listOf(name), replies)
        assertEquals(listOf(listOf("example.org"), listOf(name.dName), listOf("Example Org"), listOf("Web")), replies.all)
    }

    @Test
    fun certNameReaderThrowsWithoutReplyForAPayloadThatIsNoName() {
        val replies = Replies()
        // A plain string in place of a name fails the cast before any reply is sent.
        val thrown = runCatching { CertNameReader(CertNameSource(), 0).resolve(listOf("CN=x"), replies) }.exceptionOrNull()
        assertTrue(thrown is ClassCastException)
        assertTrue(replies.all.isEmpty())
    }
}
