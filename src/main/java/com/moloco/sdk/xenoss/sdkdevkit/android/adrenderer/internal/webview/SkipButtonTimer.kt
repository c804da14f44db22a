/*
 * Runs when the ad's countdown ends. Which action it takes is fixed by the constructor that built
 * it, and that choice is stored in mode and checked on every invoke.
 */
package com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.webview

import androidx.compose.runtime.MutableState
import com.moloco.sdk.internal.MolocoLogger
import io.intercom.android.sdk.m5.conversation.utils.audio.d

internal class SkipButtonTimer : () -> Unit {
    // 0 marks the skip button available, 1 hands both values to the audio permission handler
    private val mode: Int
    private val onCountdownFinished: () -> Unit
    private val skipAvailable: MutableState<Boolean>

    /**
     * The callback comes first, then the state, which selects mode 1.
     */
    constructor(onCountdownFinished: () -> Unit, skipAvailable: MutableState<Boolean>) {
        mode = 1
        this.onCountdownFinished = onCountdownFinished
        this.skipAvailable = skipAvailable
    }

    /**
     * The state comes first, then the callback, which selects mode 0.
     */
    constructor(skipAvailable: MutableState<Boolean>, onCountdownFinished: () -> Unit) {
        mode = 0
        this.skipAvailable = skipAvailable
        this.onCountdownFinished = onCountdownFinished
    }

    override fun invoke() {
        when (mode) {
            0 -> {
                MolocoLogger.info(
                    "AdWebViewRenderer",
                    "Countdown finished - skip button is now available"
                )
                // The state is set before the callback runs, so the callback and any Compose
                // reader of skipAvailable already see the skip button as available.
                skipAvailable.value = true
                onCountdownFinished()
            }
            else -> d(onCountdownFinished, skipAvailable)
        }
    }
}
