// Stand-in for the ad SDK's renamed UI helper: e hands a web-view message on and does nothing.
package com.vungle.ads.internal.ui

import android.webkit.WebView

open class c_2 {
    companion object {
        @JvmStatic fun e(handler: com.vungle.ads.internal.ui.view.o_2, message: String, json: kotlinx.serialization.json.JsonObject, target: c_2, webView: WebView) {}
    }
}
