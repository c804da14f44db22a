// Stand-in for the ad SDK's core services: c_2 the mute events, d_2 a player state,
// g_2 a position.
package com.moloco.sdk.xenoss.sdkdevkit.android.core.services

enum class c_2 { MUTE, UNMUTE }

open class d_2

class g_2(@JvmField val a: Float, @JvmField val b: Float) {
    constructor(x: Int, y: Int) : this(x.toFloat(), y.toFloat())
}
