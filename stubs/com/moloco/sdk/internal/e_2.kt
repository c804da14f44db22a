// Stand-in for an SDK holder whose component a is run with p().
package com.moloco.sdk.internal

class e_2(@JvmField val a: Component) {
    fun interface Component {
        fun p(): Any?
    }
}
