// Stand-ins for obfuscated ironSource SDK classes; the helper does nothing.
package com.ironsource

class f3_2

class Ca {
    companion object {
        @JvmStatic fun b(target: Ca, listener: L2_2, event: f3_2, time: Long) {}
    }
}
