// Stand-in for an obfuscated Mintegral SDK config manager; its helper does nothing.
package com.mbridge.msdk.config.manager

import android.content.Context

class a_2 {
    companion object {
        @JvmStatic fun a(target: a_2, appId: String, context: Context, appKey: String) {}
    }
}
