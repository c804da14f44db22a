// Stand-in for the ad SDK's renamed ad view controller; n handles a named event.
package com.applovin.impl.adview

open class a_2 {
    companion object {
        @JvmStatic
        fun n(view: a_2?, name: String?, value: String?) {}
    }
}
