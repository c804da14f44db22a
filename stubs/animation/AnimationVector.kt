// Stand-in for Compose animation specs: a vector of per-dimension values, a float spec and the
// spring spec, the per-index specs (Animations), and the lazy-list prefetch callback.
package animation

class AnimationVector(private vararg val values: Float) {
    fun size(): Int = values.size

    fun get(index: Int): Float = values[index]
}

interface FloatAnimationSpec

class FloatSpringSpec(dampingRatio: Float, stiffness: Float, visibilityThreshold: Float) : FloatAnimationSpec

interface Animations {
    fun get(index: Int): FloatAnimationSpec
}

class PrefetchCallback(handle: Any?, counter: kotlin.jvm.internal.Ref.IntRef, lines: List<*>, reason: Int, info: Any?)
