// Stand-in for the MRAID activity, its ad view holder (k_2), click handler (d_2.g) and events (l_2).
package com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.mraid

import android.webkit.WebView

open class MraidActivity : android.app.Activity()

open class k_2(@JvmField val c: WebView) {
    open fun onSkipOrClose() {}
}

object d_2 {
    @JvmField val g: Any? = null
}

enum class l_2 { ClickThrough }
