// Stand-ins for the ad SDK's custom template views; c and b handle clicks on them.
package com.mbridge.msdk.config.dynamic.baseview.cusview

import android.view.View

open class MoreOfferContainerView { companion object { @JvmStatic fun c(c: MoreOfferContainerView, v: View?) {} } }
open class SoundImageView { companion object { @JvmStatic fun b(c: SoundImageView, v: View?) {} } }
