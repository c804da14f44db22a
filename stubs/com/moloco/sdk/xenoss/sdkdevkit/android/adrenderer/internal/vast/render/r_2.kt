// Stand-in for VAST render types: r_2 a renderer, v_2 a countdown value.
package com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.vast.render

open class r_2

class v_2(@JvmField val a: Long)
