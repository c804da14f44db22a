// Stand-in for the messaging SDK's in-app overlay presenter: e passes window insets through, c
// records the overlay it was asked to show.
package io.intercom.android.sdk.overlay

import android.app.Activity
import android.view.View
import io.intercom.android.sdk.Intercom

open class OverlayPresenter {
    var shown: String? = null

    companion object {
        @JvmStatic
        fun <T> e(view: View, insets: T): T = insets

        @JvmStatic
        fun c(presenter: OverlayPresenter, source: String, sessions: List<*>, visibility: Intercom.Visibility, activity: Activity) {
            presenter.shown = source
        }
    }
}
