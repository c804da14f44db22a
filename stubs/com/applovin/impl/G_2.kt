// Stand-ins for more of the ad SDK's obfuscated internals (com.applovin.impl) that SwitchRunnable
// hands its captured values to. Plain: the helpers accept the values and do nothing.
package com.applovin.impl

import android.app.Activity
import android.view.View
import android.view.ViewTreeObserver
import android.widget.FrameLayout
import com.applovin.mediation.MaxAdFormat

open class a3_2
open class G_2

open class f1_2 {
    companion object {
        @JvmStatic fun a(target: f1_2, view: View, container: FrameLayout, observer: ViewTreeObserver, check: G_2) {}
    }
}

open class i6 {
    companion object {
        @JvmStatic fun f(target: i6, parameters: String, adapter: a3_2, activity: Activity, format: MaxAdFormat) {}
    }
}
