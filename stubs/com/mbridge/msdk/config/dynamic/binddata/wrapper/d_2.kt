// Stand-ins for the ad SDK's renamed data binding wrapper: a_2.c binds a value to a key.
package com.mbridge.msdk.config.dynamic.binddata.wrapper

open class d_2

object a_2 {
    @JvmStatic
    fun c(target: d_2?, key: String?, value: Any?) {}
}
