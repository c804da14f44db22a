// Stand-in for the ad renderer's show controller (f_2): its optional show listener.
package com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal

open class f_2(@JvmField val adShowListener: com.moloco.sdk.internal.publisher.Y_2?)
