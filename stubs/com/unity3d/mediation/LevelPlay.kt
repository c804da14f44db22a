// Stand-in for the mediation SDK's entry point (impression data listeners).
package com.unity3d.mediation

object LevelPlay {
    @JvmStatic
    fun addImpressionDataListener(listener: Any?) {}
}
