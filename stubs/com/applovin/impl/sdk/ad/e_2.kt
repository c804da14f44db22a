// Stand-in for obfuscated ad SDK ad classes; the helper maps nothing.
package com.applovin.impl.sdk.ad

import com.applovin.impl.j5_2

class e_2

open class b_2 {
    companion object {
        @JvmStatic fun r(ad: e_2, value: j5_2): Any? = null
    }
}
