// Stand-in for the ad SDK's renamed dialog view; a handles its click.
package com.bytedance.sdk.openadsdk.common

import android.view.View

open class eum {
    companion object {
        @JvmStatic
        fun a(target: eum, view: View?) {}
    }
}
