// Stand-in for the VAST activity (j its job), the tracker sender (v_2) and the wrapper resolver
// (t_2).
package com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.vast

import kotlinx.coroutines.Job

open class VastActivity : android.app.Activity() {
    companion object {
        @JvmStatic var j: Job? = null
    }
}

object v_2 {
    @JvmStatic
    fun h(adData: l0_2, urls: List<*>, view: Any?, events: Any?, position: Any?) {}

    @JvmStatic
    fun g(adData: l0_2, urls: List<*>, position: Any?, mask: Int) {}
}

open class t_2 {
    companion object {
        @JvmStatic
        fun a(list: List<Any?>, adapter: com.moloco.sdk.common_adapter_internal.a_2): Any? = list
    }
}
