package com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.templates.ad.orientation

/** The screen orientation an ad asks for; None leaves it to the device. */
enum class Orientation { None, Portrait, Landscape }
