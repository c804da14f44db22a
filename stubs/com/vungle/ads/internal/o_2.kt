// Stand-in for an obfuscated Vungle SDK class; its helper does nothing.
package com.vungle.ads.internal

import android.content.Context

class o_2 {
    companion object {
        @JvmStatic fun a(target: o_2, context: Context, appId: String, callback: Any) {}
    }
}
