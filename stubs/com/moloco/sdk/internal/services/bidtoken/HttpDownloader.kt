// Stand-in for the SDK's media HTTP downloader: ktor's client fetches the URL within a timeout; the
// network check and error reporting are the SDK's services.
package com.moloco.sdk.internal.services.bidtoken

import errorreporting.ErrorReportingService
import io.ktor.client.HttpClient
import io.ktor.client.request.get
import io.ktor.client.statement.HttpResponse
import kotlinx.coroutines.withTimeout

class HttpDownloader(
    val client: HttpClient,
    val networkService: NetworkService,
    val errorReportingService: ErrorReportingService,
    private val timeoutMillis: Long = 30_000L,
) {
    fun interface NetworkService {
        /** True when the network answers within the time given. */
        suspend fun fetchWithTimeout(timeoutMillis: Long): Boolean
    }

    /** Throws TimeoutCancellationException when the response takes longer than the timeout. */
    suspend fun download(url: String): HttpResponse = withTimeout(timeoutMillis) { client.get(url) }
}
