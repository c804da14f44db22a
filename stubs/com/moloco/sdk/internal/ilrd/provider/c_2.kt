// Stand-ins for the ad SDK's revenue-data provider entry (c_2: a the kind, 0 for one SDK and
// other values for the other, b the context, e the state, f the callback channel, g the state
// setter) and the two SDK listeners it subscribes (b_2, e_2).
package com.moloco.sdk.internal.ilrd.provider

import android.content.Context
import com.moloco.sdk.internal.ilrd.r_2
import kotlinx.coroutines.flow.MutableStateFlow

open class c_2(@JvmField val a: Int, @JvmField val b: Context?) {
    @JvmField val g = State()
    @JvmField val e = lazy { g.flow }
    @JvmField val f = lazy { Any() }

    fun a() = if (a == 0) "AppLovin" else "LevelPlay"

    class State {
        val flow = MutableStateFlow<Any?>(r_2)
        fun l(expected: Any?, value: Any?) { flow.value = value }
    }
}

class b_2(val entry: c_2)

class e_2(val entry: c_2)
