// Stand-in for the image library's model helpers: c_2.f(url) gives the cache key of a URL, d_2.t
// stores a preference update with a request manager.
package com.bumptech.glide

import appcontext.RequestManager
import com.moloco.sdk.internal.publisher.PreferenceUpdate

object c_2 {
    @JvmStatic
    fun f(url: String): String = url.trim()

    /** (compose) Composables: an image for a content state, and a content for a state. */
    @JvmStatic
    fun a(state: Any?, config: Any?, content: Any?, composer: Any?, changed: Int) {}

    @JvmStatic
    fun b(state: Any?, content: Any?, composer: Any?, changed: Int) {}

    /** (compose) The error to report for a render error. */
    @JvmStatic
    fun c(error: Any?): Any? = error
}

object d_2 {
    @JvmStatic
    fun t(manager: RequestManager, update: PreferenceUpdate) {
        manager.preferences[update.url] = update.value
    }

    /** (compose) coerceIn */
    @JvmStatic
    fun j(v: Float, min: Float, max: Float): Float = v.coerceIn(min, max)
}
