/*
 * These tests run the media helpers against a local JDK HttpServer bound to a free port, with
 * fixed-status paths registered before each test and stopped after it. HttpDownloader wraps the
 * shared CIO client with an online check and a collector for reported error names, and each status
 * is checked to map to its MediaDownloadResult. retryNonPersistent is counted by server-side
 * POSTs, with its delays captured by a dispatcher that never waits. parseIconClickUrls is fed
 * small XML snippets.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.media

import android.content.Context
import android.net.ConnectivityManager
import org.robolectric.RuntimeEnvironment
import com.moloco.sdk.internal.services.bidtoken.HttpDownloader
import com.moloco.sdk.xenoss.sdkdevkit.android.persistenttransport.PersistentTransport
import com.sun.net.httpserver.HttpServer
import io.ktor.client.HttpClient
import io.ktor.client.engine.cio.CIO
import io.ktor.http.headersOf
import kotlinx.coroutines.CancellableContinuation
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Delay
import kotlinx.coroutines.InternalCoroutinesApi
import kotlinx.coroutines.Runnable
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withContext
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.xmlpull.v1.XmlPullParserFactory
import java.io.File
import java.io.StringReader
import java.net.InetSocketAddress
import java.util.concurrent.atomic.AtomicInteger
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.resume

@RunWith(RobolectricTestRunner::class)
class MediaDownloadTest {
    private lateinit var server: HttpServer
    /**
     * One client serves every downloader and transport in a test and is closed in stop.
     */
    private val client = HttpClient(CIO)
    private val reported = ArrayList<String>()
    /**
     * The count covers POSTs to any path and is the measure of retry attempts.
     */
    private val posts = AtomicInteger()
    private lateinit var base: String

    @Before
    fun start() {
        // Port 0 lets the system choose a free port, which is read back into base, and a backlog
        // of 0 means the system default.
        server = HttpServer.create(InetSocketAddress("127.0.0.1", 0), 0)
        fun serve(path: String, status: Int, body: String, delayMs: Long = 0) = server.createContext(path) { ex ->
            if (ex.requestMethod == "POST") posts.incrementAndGet()
            // Sleeping on the server thread delays the response, which is what makes /slow outlast
            // a client timeout.
            Thread.sleep(delayMs)
            val bytes = body.toByteArray()
            // The declared length equals the body size, so the client reads exactly those bytes.
            ex.sendResponseHeaders(status, bytes.size.toLong())
            ex.responseBody.use { it.write(bytes) }
        }
        serve("/ok", 200, "media-bytes")
        serve("/missing", 404, "no")
        serve("/broken", 503, "no")
        // 1500 ms is longer than the 500 ms timeout used in the timeout test.
        serve("/slow", 200, "late", delayMs = 1500)
        server.start()
        base = "http://127.0.0.1:${server.address.port}"
    }

    @After
    fun stop() {
        server.stop(0)
        client.close()
    }

    /**
     * The online lambda decides whether a request goes out, and each reported error name is
     * appended to reported.
     */
    private fun downloader(online: Boolean = true, timeout: Long = 10_000) =
        HttpDownloader(client, { online }, { reported += it }, timeoutMillis = timeout)

    /**
     * The file starts with "old" so a test can tell whether a download replaced it.
     */
    private fun file() = File.createTempFile("media", ".bin").apply { writeText("old") }

    @Test
    fun downloadSavesTheBody() = runBlocking {
        val file = file()
        // Success wraps the target file, and the body below shows it was overwritten.
        assertEquals(MediaDownloadResult.Success(file), downloadMedia(downloader(), "$base/ok", file))
        assertEquals("media-bytes", file.readText())
    }

    @Test
    fun statusAndNetworkMapToResults() = runBlocking {
        val file = file()
        assertEquals(MediaDownloadResult.Expired, downloadMedia(downloader(online = false), "$base/ok", file))
        // Expired leaves the old file in place.
        assertEquals("old", file.readText())
        // A 404 maps to ClientError and a 503 to ServerError.
        assertEquals(MediaDownloadResult.ClientError, downloadMedia(downloader(), "$base/missing", file))
        assertEquals(MediaDownloadResult.ServerError, downloadMedia(downloader(), "$base/broken", file))
        // An unparsable URL yields Failure instead of throwing.
        val failure = downloadMedia(downloader(), "not a url://", file)
        assertTrue(failure is MediaDownloadResult.Failure)
    }

    /**
     * The test passes only if the timeout exception escapes runBlocking.
     */
    @Test(expected = MediaDownloadTimeoutException::class)
    fun timeoutIsReportedAndThrown() {
        try {
            // A 500 ms limit against the 1500 ms server delay forces the timeout.
            runBlocking { downloadMedia(downloader(timeout = 500), "$base/slow", file()) }
        } finally {
            // The finally block still runs while the exception propagates, and checks that exactly
            // one error name was reported.
            assertEquals(listOf("HTTP_REQUEST_NOT_COMPLETE_TIMEOUT"), reported)
        }
    }

    /** Runs at once and records each delay instead of waiting it out. */
    @OptIn(InternalCoroutinesApi::class)
    private class InstantDelays : CoroutineDispatcher(), Delay {
        val delays = ArrayList<Long>()
        /**
         * Running the block on the caller's thread keeps the whole retry loop synchronous.
         */
        override fun dispatch(context: CoroutineContext, block: Runnable) = block.run()
        /**
         * delay() uses the dispatcher's Delay when the dispatcher implements it, so each wait is
         * recorded and resumed immediately.
         */
        override fun scheduleResumeAfterDelay(timeMillis: Long, continuation: CancellableContinuation<Unit>) {
            delays += timeMillis
            continuation.resume(Unit)
        }
    }

    @Test
    fun retryTriesFiveTimesTenSecondsApartWhileOnline() = runBlocking {
        val context = RuntimeEnvironment.getApplication()
        // The application is assigned before the transport is built, and its ConnectivityManager
        // shadow is changed later to simulate going offline.
        appcontext.application = context
        val transport = PersistentTransport(client)
        retryNonPersistent(transport, "$base/ok", "b".toByteArray(), headersOf("X-Test", "1"))
        // A 200 on the first attempt means one POST and no retries.
        assertEquals(1, posts.get())
        val instant = InstantDelays()
        withContext(instant) { retryNonPersistent(transport, "$base/missing", "b".toByteArray(), headersOf()) }
        // The failing path added five POSTs, one per attempt.
        assertEquals(6, posts.get())
        // Five waits of 10 000 ms each were recorded, with no real time spent.
        assertEquals(List(5) { 10_000L }, instant.delays)

        val cm = context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        @Suppress("DEPRECATION")
        shadowOf(cm).setActiveNetworkInfo(null)
        // Offline, attempts pass without sending.
        withContext(instant) { retryNonPersistent(transport, "$base/ok", "b".toByteArray(), headersOf()) }
        // Offline attempts send nothing, so the POST count stays at 6.
        assertEquals(6, posts.get())
        // The delays still happen, five more, for ten in total.
        assertEquals(10, instant.delays.size)
    }

    private fun icon(xml: String): Pair<List<String?>, String?> = runBlocking {
        val parser = XmlPullParserFactory.newInstance().newPullParser().apply { setInput(StringReader(xml)) }
        val tracking = ArrayList<String?>()
        // The one-element array acts as an out parameter through which the parser sets the
        // click-through URL.
        val through = arrayOf<String?>(null)
        parseIconClickUrls(parser, tracking, through)
        tracking to through[0]
    }

    @Test
    fun iconClicksReadDirectChildrenOnly() {
        val (tracking, through) = icon(
            """<IconClicks>
                 <IconClickThrough>http://a</IconClickThrough>
                 <IconClickTracking><![CDATA[ http://t1 ]]></IconClickTracking>
                 <IconClickTracking>  </IconClickTracking>
                 <Extra><IconClickTracking>http://nested</IconClickTracking></Extra>
                 <IconClickThrough>http://b</IconClickThrough>
                 <IconClickTracking>http://t2</IconClickTracking>
               </IconClicks>"""
        )
        // Tracking values are trimmed, a blank element is dropped, and the tracking URL nested
        // under Extra is skipped.
        assertEquals(listOf("http://t1", "http://t2"), tracking)
        // With two click-through elements, the later one wins.
        assertEquals("http://b", through)
        // An empty document leaves both outputs untouched.
        assertEquals(emptyList<String?>() to null, icon(""))
    }
}
