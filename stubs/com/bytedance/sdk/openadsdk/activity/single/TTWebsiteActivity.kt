// Stand-in for the ad SDK's website screen; a handles its back click.
package com.bytedance.sdk.openadsdk.activity.single

import android.app.Activity
import android.view.View

open class TTWebsiteActivity : Activity() {
    companion object {
        @JvmStatic
        fun a(activity: TTWebsiteActivity, view: View?) = activity.finish()
    }
}
