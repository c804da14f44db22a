// Stand-in for the VAST linear ad's renamed "impression sent" state.
package com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.vast.render.linear

object b_2 {
    @JvmField val c = Any()
}
