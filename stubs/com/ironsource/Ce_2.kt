// Stand-ins for the mediation SDK's renamed internals that SwitchRunnable hands its captured
// values to. Plain: the helpers accept the values and do nothing.
package com.ironsource

import android.content.Context
import com.unity3d.mediation.LevelPlayInitListener
import com.unity3d.mediation.LevelPlayInitRequest

open class ue_2
open class we_2
open class g5_2
open class oe_2

open class Ce_2 {
    companion object {
        @JvmStatic fun e(target: Ce_2, reporter: ue_2, context: Context, activity: we_2, appContext: Context) {}
    }
}

class ub {
    object a {
        @JvmStatic fun b(target: oe_2, request: LevelPlayInitRequest, context: Context, initListener: g5_2, listener: LevelPlayInitListener) {}
    }
}
