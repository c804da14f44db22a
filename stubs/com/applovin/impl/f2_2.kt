// Stand-ins for the ad SDK's obfuscated internals (com.applovin.impl) that the dispatch runnables
// hand their captured values to. Plain: the helpers accept the values and do nothing.
package com.applovin.impl

import android.app.Activity
import android.net.Uri
import android.view.ViewGroup
import com.applovin.sdk.AppLovinAd
import org.json.JSONObject

class f2_2

class g1_2 {
    companion object {
        @JvmStatic fun a(target: g1_2?, ads: List<*>?, callback: Any?) {}
        @JvmStatic fun b(target: g1_2?, request: Any?, callback: Any?) {}
        @JvmStatic fun c(target: g1_2?, ad: Any?, activity: Activity?, uri: Uri?) {}
        @JvmStatic fun d(target: g1_2?, adView: Any?, activity: Activity?, uri: Uri?) {}
    }
}

class g2_2 {
    companion object {
        @JvmStatic fun a(target: g2_2?, name: String?, event: f2_2?, json: JSONObject?) {}
        @JvmStatic fun b(target: g2_2?, event: f2_2?, items: List<*>?) {}
    }
}

class p2_2 {
    companion object {
        @JvmStatic fun a(target: p2_2, lifecycleOwner: Any?, ad: AppLovinAd, container: ViewGroup, activity: Activity) {}
        @JvmStatic fun d(target: p2_2?, activity: Activity?, observer: Any?, container: ViewGroup?) {}
    }
}

open class i_2
class m0_2

class j_2 {
    class b_2

    companion object {
        @JvmStatic fun a(target: j_2?, listener: b_2?, name: String?, value: String?) {}
    }
}

class s1_2 {
    companion object {
        @JvmStatic fun e(target: s1_2, tag: String, message: String?, error: Throwable) {}
    }
}

class v2_2 {
    companion object {
        @JvmStatic fun y(listener: Any, ad: AppLovinAd?, view: Any, code: Any?) {}
    }
}
