// Stand-in for the VAST renderer's ad states and ad model.
package com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.vast.render.ad

sealed class AdState

object AdStateLoading : AdState()

object AdStateEmpty : AdState()

class AdStateImage(@JvmField val image: Any?) : AdState()

object AdStateWebView : AdState()

open class AdModel
