// Stand-in for VAST model: tracking events (C_2) and a tracking offset (y_2).
package com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.vast.model

enum class C_2 {
    CreativeView, Start, Midpoint, FirstQuartile, ThirdQuartile, Complete, Mute, UnMute, Pause, Rewind,
    Resume, Skip, CloseLinear, Progress,
}

/** An offset in milliseconds or in percent of the duration. */
data class y_2(val millis: Long?, val percent: Int?)
