// Stand-in for the ad SDK's mediation service; h accepts an adapter load and does nothing.
package com.applovin.impl.mediation

import android.app.Activity
import com.applovin.impl.e3_2

open class MediationServiceImpl {
    companion object {
        @JvmStatic fun h(target: MediationServiceImpl, parameters: e3_2, first: Map<String, String>, second: Map<String, String>, activity: Activity) {}
    }
}
