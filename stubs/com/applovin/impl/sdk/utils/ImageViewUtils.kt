// Stand-in for the ad SDK's image loading helper; does nothing.
package com.applovin.impl.sdk.utils

import android.net.Uri
import android.widget.ImageView

object ImageViewUtils {
    @JvmStatic fun b(url: String, sdk: Any?, view: ImageView, uri: Uri) {}
}
