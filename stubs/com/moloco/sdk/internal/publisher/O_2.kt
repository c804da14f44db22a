// Stand-ins for the ad SDK's publisher internals that the renderer and its callers touch.
package com.moloco.sdk.internal.publisher

/** Service holder: u registers a tracker callback with a(...), y is notified with b(). */
class O_2(@JvmField val u: Registry, @JvmField val y: Notifier) {
    fun interface Registry { fun a(callback: Any?) }
    fun interface Notifier { fun b() }
}

/** A listener notified with b(). */
fun interface Y_2 { fun b() }

/** A preference stored for a URL. */
data class PreferenceUpdate(val url: Any?, val value: Boolean, val extra: Any?)
