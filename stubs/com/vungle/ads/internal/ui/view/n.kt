// Stand-in for the ad SDK's renamed web view; a handles a click on it.
package com.vungle.ads.internal.ui.view

import android.view.View

open class n {
    companion object {
        @JvmStatic
        fun a(target: n, view: View?) {}
    }
}
