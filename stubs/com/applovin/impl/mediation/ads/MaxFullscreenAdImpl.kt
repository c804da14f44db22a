// Stand-in for the ad SDK's full-screen ad implementation; its static helpers do nothing.
package com.applovin.impl.mediation.ads

import android.app.Activity
import android.content.Context

class MaxFullscreenAdImpl {
    class b_2 {
        companion object {
            @JvmStatic fun b(target: b_2?, adUnitId: String?, error: Any?) {}
            @JvmStatic fun d(target: b_2?, parameters: Any?, ad: Any?) {}
        }
    }

    companion object {
        @JvmStatic fun m(target: MaxFullscreenAdImpl?, placement: String?, customData: String?, activity: Activity?) {}
        @JvmStatic fun r(target: MaxFullscreenAdImpl?, activity: Activity?, context: Context?, ad: Any?) {}
    }
}
