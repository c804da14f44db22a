// Stand-ins for the mediation SDK's init request and listener; only passed along.
package com.unity3d.mediation

open class LevelPlayInitRequest

interface LevelPlayInitListener
