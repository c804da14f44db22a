// Stand-in for the ad renderer's renamed MRAID screen metrics: c screen, e max size, g current
// and i default position rects.
package com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.mraid

import android.graphics.Rect

class x_2(@JvmField val c: Any, @JvmField val e: Any, @JvmField val g: Any, @JvmField val i: Any) {
    constructor() : this(Rect(), Rect(), Rect(), Rect())
}
