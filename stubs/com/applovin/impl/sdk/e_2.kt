// Stand-in for an obfuscated ad SDK manager; its event helper does nothing.
package com.applovin.impl.sdk

class e_2 {
    companion object {
        @JvmStatic fun d(manager: e_2, event: d_2.a_2) {}
    }
}
