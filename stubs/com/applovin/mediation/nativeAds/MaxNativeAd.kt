// Stand-ins for the ad SDK's native ad and view; b handles a click on the ad view.
package com.applovin.mediation.nativeAds

import android.view.View

open class MaxNativeAd

open class MaxNativeAdView {
    companion object {
        @JvmStatic
        fun b(ad: MaxNativeAd, view: View?) {}
    }
}
