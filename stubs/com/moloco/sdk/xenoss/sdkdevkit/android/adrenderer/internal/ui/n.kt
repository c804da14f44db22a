// Stand-in for the renderer's UI executor (n).
package com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.ui

open class n {
    open fun a(callback: Any?) {}

    open fun b(): Any? = null
}
