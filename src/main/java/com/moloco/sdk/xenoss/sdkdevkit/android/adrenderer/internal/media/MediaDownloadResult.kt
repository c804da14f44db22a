package com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.media

import java.io.File

/** The outcome of a media download. */
sealed class MediaDownloadResult {
    /** The network check failed, so nothing was fetched. */
    object Expired : MediaDownloadResult()

    object ClientError : MediaDownloadResult()

    object ServerError : MediaDownloadResult()

    data class Success(val file: File) : MediaDownloadResult()

    data class Failure(val error: Throwable) : MediaDownloadResult()
}

class MediaDownloadTimeoutException : Exception("Media download timed out")

internal fun mediaDownloadFailure(error: Throwable): MediaDownloadResult = MediaDownloadResult.Failure(error)
