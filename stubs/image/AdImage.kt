// Stand-in for the ad image composable: shows the bitmap in an ImageView in the composer's host.
package image

import android.graphics.Bitmap
import android.widget.ImageView
import runtime.ComposerImpl

object AdImage {
    @JvmStatic
    fun show(image: Any?, contentDescription: Any?, alignment: Any?, modifier: Any?, composer: Any?, changed: Int) {
        val host = (composer as ComposerImpl).host ?: return
        host.addView(ImageView(host.context).apply { if (image is Bitmap) setImageBitmap(image) })
    }
}
