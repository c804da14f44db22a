// Stand-ins for Compose animation: an animated alpha (animateTo sets it, the stand-in has no
// frames), its spec, and the start/end callbacks of an animated drawable.
package animation

open class AnimationConfig(val durationMillis: Int = 0)

open class AlphaAnimator(initial: Float = 1f) {
    var value: Float = initial
        private set

    suspend fun animateTo(target: Float, spec: AnimationConfig) {
        value = target
    }
}

class AnimationCallbacks(val onStart: (() -> Any?)?, val onEnd: (() -> Any?)?)
