// Stand-in for the host SDK's animated transformation: draws nothing and leaves opacity unchanged.
package io.intercom.android.sdk.utilities.coil

import android.graphics.Canvas
import transform.PixelOpacity

open class RoundedCornersAnimatedTransformation {
    open fun transform(canvas: Canvas): PixelOpacity = PixelOpacity.UNCHANGED
}
