// Stand-in for the ad SDK's consent-flow manager (obfuscated); its helper does nothing.
package com.applovin.impl.privacy.cmp

class a_2 {
    class a_3

    companion object {
        @JvmStatic fun f(flow: Any?, listener: a_3?, manager: a_2?, error: Any?) {}
    }
}
