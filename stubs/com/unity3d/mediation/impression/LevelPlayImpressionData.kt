// Stand-in for the mediation SDK's impression data.
package com.unity3d.mediation.impression

class LevelPlayImpressionData {
    companion object
}
