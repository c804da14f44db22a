// Stand-in for the VAST companion's renamed "impression sent" state.
package com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.vast.render.companion

object c_2 {
    @JvmField val a = Any()
}
