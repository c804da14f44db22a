// Stand-in for a renderer error.
package com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.errors

open class d_2
