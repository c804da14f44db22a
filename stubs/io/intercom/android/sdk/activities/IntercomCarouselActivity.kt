// Stand-in for the messaging SDK's carousel screen: G handles its close click, H its window insets.
package io.intercom.android.sdk.activities

import android.app.Activity
import android.view.View

open class IntercomCarouselActivity : Activity() {
    companion object {
        @JvmStatic
        fun G(activity: IntercomCarouselActivity, view: View?) {
            activity.finish()
        }

        // The insets are consumed unchanged.
        @JvmStatic
        fun <T> H(view: View, insets: T): T = insets
    }
}
