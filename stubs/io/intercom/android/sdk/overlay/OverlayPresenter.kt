// Stand-in for the messaging SDK's in-app overlay presenter: e passes window insets through, c
// (show the overlay) does nothing.
package io.intercom.android.sdk.overlay

import android.app.Activity
import android.view.View
import io.intercom.android.sdk.Intercom

open class OverlayPresenter {
    companion object {
        @JvmStatic
        fun <T> e(view: View, insets: T): T = insets

        @JvmStatic
        fun c(presenter: OverlayPresenter, source: String, sessions: List<*>, visibility: Intercom.Visibility, activity: Activity) {}
    }
}
