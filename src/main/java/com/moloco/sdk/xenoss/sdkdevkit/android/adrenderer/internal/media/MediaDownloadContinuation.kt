/*
 * Parses icon click URLs from an XML pull parser, downloads a media asset into a file, and retries
 * a non-persistent request. The parser writes its output into containers the caller passes in
 * rather than returning values. The download waits for the network, deletes any old file, then
 * saves the response body. Timeouts are rethrown as MediaDownloadTimeoutException, and other
 * exceptions become failure results.
 */
package com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.media

import appcontext.applicationContext
import com.moloco.sdk.internal.MolocoLogger
import com.moloco.sdk.internal.services.bidtoken.HttpDownloader
import com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.vast.readText
import com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.vast.skipToStartTag
import com.moloco.sdk.xenoss.sdkdevkit.android.persistenttransport.PersistentTransport
import errorreporting.reportError
import io.ktor.http.Headers
import io.ktor.utils.io.copyAndClose
import java.io.File
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.TimeoutCancellationException
import kotlinx.coroutines.delay
import kotlinx.coroutines.ensureActive
import org.xmlpull.v1.XmlPullParser
import org.xmlpull.v1.XmlPullParserException

private const val LOG_TAG = "LegacyMediaDownloader"

/**
 * Results leave through the parameters: tracking URLs are appended to the list, and the
 * click-through URL is written to index 0 of the array, which therefore needs at least one slot.
 */
internal suspend fun CoroutineScope.parseIconClickUrls(
    parser: XmlPullParser,
    iconClickTrackingUrls: MutableList<String?>,
    iconClickThroughUrl: Array<String?>
) {
    ensureActive()
    if (parser.skipToStartTag()) {
        parser.nextTag()
    }

    if (parser.eventType == XmlPullParser.END_DOCUMENT) {
        return
    } else if (parser.eventType != XmlPullParser.START_TAG) {
        throw XmlPullParserException("iterateCurrentTagEvents call is allowed only for START_TAG event")
    }

    // The loop runs while the parser stays at or below the starting element's depth, and only
    // direct children are read. For example, with a start depth of 3, a child at depth 4 is read
    // and a grandchild at depth 5 is stepped over by next().
    val startDepth = parser.depth
    var currentDepth = 0
    while (parser.depth >= startDepth) {
        currentDepth = parser.depth - startDepth
        if (currentDepth == 0) {
            when (parser.eventType) {
                XmlPullParser.START_TAG -> { }
                XmlPullParser.TEXT -> if (!parser.text.isNullOrBlank()) parser.text.trim()
                // An END_TAG at offset 0 closes the starting element itself, so parsing stops
                // there.
                XmlPullParser.END_TAG -> break
            }
        } else if (currentDepth == 1) {
            if (parser.eventType == XmlPullParser.START_TAG) {
                val currentTag = parser.name
                if (currentTag == "IconClickThrough") {
                    // A later IconClickThrough overwrites an earlier one, and a null text also
                    // overwrites it.
                    iconClickThroughUrl[0] = parser.readText()
                } else if (currentTag == "IconClickTracking") {
                    // Null texts are dropped, so the list grows only by non-null values.
                    parser.readText()?.also { iconClickTrackingUrls += it }
                }
            }
        }
        parser.next()
    }
}

internal suspend fun downloadMedia(
    downloader: HttpDownloader,
    url: String,
    file: File
): MediaDownloadResult {
    // Set once the response has arrived; decides which timeout gets reported.
    var requestCompleted = false
    return try {
        MolocoLogger.info(LOG_TAG, "Fetching asset from network: $url")
        // A false result from the 5000 ms check returns Expired before the existing file is
        // touched.
        if (!downloader.networkService.fetchWithTimeout(5000L)) {
            return MediaDownloadResult.Expired
        }

        // The old file is removed before the request, so any failure after this point leaves no
        // earlier copy on disk.
        if (file.exists()) {
            MolocoLogger.info(LOG_TAG, "Deleting existing file and re-downloading it")
            file.delete()
        }
        val response = downloader.download(url)
        requestCompleted = true

        // Only 4xx and 5xx end early: 404 gives ClientError and 503 gives ServerError. Any other
        // status, including 3xx, falls through and its body is saved as Success.
        when (response.status.value) {
            in 400..499 -> {
                MolocoLogger.error(LOG_TAG, "Failed to fetch media from url: $url, status: ${response.status}")
                return MediaDownloadResult.ClientError
            }
            in 500..599 -> {
                MolocoLogger.error(LOG_TAG, "Failed to fetch media from url: $url, status: ${response.status}")
                return MediaDownloadResult.ServerError
            }
        }

        val bodyChannel = com.facebook.appevents.k_2.k(response)
        val contentLength = bodyChannel.copyAndClose(com.facebook.appevents.h_2.n0(file))
        MolocoLogger.info(LOG_TAG, "Downloaded full response: ${com.facebook.appevents.h_2.P(response)} and saved to disk: $contentLength bytes, file size: ${file.length()}")

        return MediaDownloadResult.Success(
            file = file
        )
    } catch (e: TimeoutCancellationException) {
        // This branch must come before the Exception catch because TimeoutCancellationException is
        // itself an Exception subtype. requestCompleted tells whether the timeout hit while
        // waiting for the response or while copying the body.
        reportError(
            downloader.errorReportingService,
            if (requestCompleted) "HTTP_REQUEST_COMPLETE_TIMEOUT" else "HTTP_REQUEST_NOT_COMPLETE_TIMEOUT"
        )
        if (requestCompleted) {
            MolocoLogger.error(LOG_TAG, "Timeout occurred after request had completed: $url")
        } else {
            MolocoLogger.error(LOG_TAG, "Timeout occurred when still waiting for request to complete: $url")
        }
        throw MediaDownloadTimeoutException()
    } catch (e: Exception) {
        MolocoLogger.error(LOG_TAG, "Failed to fetch media from url: $url", e)
        // Every other exception, including a failure while writing the file, is turned into a
        // result here instead of being thrown.
        return mediaDownloadFailure(e)
    }
}

internal suspend fun retryNonPersistent(
    persistentTransport: PersistentTransport,
    url: String,
    body: ByteArray,
    headers: Headers
) {
    // There are up to five attempts, with a 10 s delay after each failure, including the last. The
    // function returns normally whether or not any attempt succeeded.
    repeat(5) {
        val networkAvailable = PersistentTransport.isNetworkAvailable(applicationContext(null))
        MolocoLogger.info("NonPersistentRequest", "Network available: $networkAvailable for non persistent request")
        // When there is no network, the send is skipped but the attempt still counts toward the
        // five.
        val success = if (networkAvailable) {
            com.facebook.appevents.k_2.b(persistentTransport.httpClient, url, body, headers, null)
        } else {
            false
        }
        if (success) return
        delay(10 * 1000)
    }
}
