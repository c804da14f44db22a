// Stand-in for the image loader's animated GIF drawable: the movie, its settings and picture.
package drawable

import android.graphics.Bitmap
import android.graphics.Movie
import android.graphics.Picture
import animation.AnimationCallbacks
import transform.PixelOpacity

class MovieDrawable(val movie: Movie, val config: Bitmap.Config, val scale: Any?) {
    var repeatCount = -1
    val callbacks = ArrayList<AnimationCallbacks>()
    var pixelOpacity = PixelOpacity.UNCHANGED
    var picture: Picture? = null
    var hasPicture = false

    fun invalidateSelf() {}
}
