// Stand-ins for the ad SDK's banner ad implementation (l handles a loaded ad) and the renamed
// listener holder a_2 with its nested a_3.
package com.applovin.impl.mediation.ads

open class MaxAdViewImpl {
    companion object {
        @JvmStatic
        fun l(view: MaxAdViewImpl?, listener: a_2.a_3?, ad: com.applovin.impl.i_2?) {}
    }
}

open class a_2 {
    open class a_3
}
