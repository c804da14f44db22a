// Stand-in for the performance SDK's gauge manager.
package com.google.firebase.perf.session.gauges

open class GaugeManager {
    companion object {
        private val instance = GaugeManager()
        @JvmStatic
        fun getInstance() = instance
    }
}
