// Stand-ins for the ad SDK's event service and obfuscated file cache (d_2); helpers do nothing.
package com.applovin.impl.sdk

import java.io.File

class EventServiceImpl {
    companion object {
        @JvmStatic fun b(target: EventServiceImpl, name: String?, parameters: MutableMap<String, String>, extras: MutableMap<String, Any>) {}
    }
}

class d_2 {
    class a_2
    class c_2
    interface b_2 {
        fun a(event: a_2)
    }

    companion object {
        @JvmStatic fun b(target: d_2, file: File, request: c_2, event: a_2) {}
    }
}
