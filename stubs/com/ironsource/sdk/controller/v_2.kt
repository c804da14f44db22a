// Stand-in for an SDK controller (v_2.e).
package com.ironsource.sdk.controller

open class v_2 {
    companion object {
        @JvmStatic
        fun e(controller: v_2, value: com.ironsource.z8_2): Any? = Unit
    }
}
