// Stand-ins for the ad SDK's renamed internals that only pass calls along (static helpers a1_2.b,
// h4.d/a, n7_2.b, n8_2.g) and the types they take.
package com.applovin.impl

import android.app.Activity
import android.view.View

open class a1_2 { companion object { @JvmStatic fun b(a: a1_2?, b: w0_2?, activity: Activity?) {} } }

open class w0_2

open class h1_2

open class h4 {
    companion object {
        @JvmStatic fun d(a: h4?, name: String?, then: Runnable?) { then?.run() }
        @JvmStatic fun a(a: h4?, view: View?, list: List<*>?) {}
    }
}

open class n7_2 {
    companion object {
        @JvmStatic fun b(sdk: com.applovin.impl.sdk.l_2?, name: String?, ad: com.applovin.impl.sdk.ad.b_2?) {}
    }
}

open class n8_2 {
    companion object {
        @JvmStatic fun g(a: n8_2?, request: com.applovin.impl.sdk.network.e_2?, listener: com.applovin.sdk.AppLovinPostbackListener?) {}
    }
}
