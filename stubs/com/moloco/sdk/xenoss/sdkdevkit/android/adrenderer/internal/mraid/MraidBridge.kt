// Stand-in for the MRAID bridge and its events.
package com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.mraid

open class MraidBridge

sealed class MraidEvent {
    /** The MRAID state (e.g. visible) changed for the bridge. */
    data class StateEvent(val state: Boolean, val bridge: MraidBridge) : MraidEvent()
}
