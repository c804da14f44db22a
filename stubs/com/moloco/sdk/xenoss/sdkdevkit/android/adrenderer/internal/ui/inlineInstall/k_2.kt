// Stand-in for the inline install state: a marks the install as dismissed.
package com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.ui.inlineInstall

class k_2 {
    @JvmField var a = false
}
