// Stand-in for an obfuscated class of the ironSource SDK; its helper answers no response.
package com.ironsource

class L2_2 {
    companion object {
        @JvmStatic fun <T> l(target: L2_2, request: Any?, info: Any?): T? = null
    }
}
