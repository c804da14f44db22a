// Stand-in for the mediation SDK's entry point: the impression data listeners added.
package com.unity3d.mediation

object LevelPlay {
    val listeners = mutableListOf<Any?>()
    @JvmStatic
    fun addImpressionDataListener(listener: Any?) { listeners.add(listener) }
}
