// Stand-in for the ad SDK's fullscreen activity; d is its dismiss step.
package com.applovin.adview

import android.app.Activity

open class AppLovinFullscreenActivity : Activity() {
    companion object {
        @JvmStatic
        fun d(activity: AppLovinFullscreenActivity) = activity.finish()
    }
}
