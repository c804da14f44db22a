// Stand-in for the ad renderer's public API: the ad loader, its callback and the ad's context.
package com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer

import kotlinx.coroutines.flow.StateFlow

interface AdLoader {
    fun load(timeout: Long, cb: LoadCallback)

    fun isLoaded(): StateFlow<Boolean>
}

interface LoadCallback {
    fun onAdLoaded()

    fun onAdLoadFailed(message: String)
}

/** The ad's listener and surroundings, handed through to the renderer. */
interface AdContext
