// Stand-in for the mediation adapter and the ad SDK it starts: d.init records the settings and
// reports success to the listener at once.
package com.google.ads.mediation.mintegral

import android.content.Context
import listener.TaggedListener

open class MintegralMediationAdapter {
    open class Sdk {
        var settings: Map<*, *>? = null
        fun init(settings: Map<*, *>?, context: Context?, listener: TaggedListener) {
            this.settings = settings
            listener.onInitSuccess()
        }
    }

    companion object {
        @JvmField
        var d = Sdk()
    }
}
