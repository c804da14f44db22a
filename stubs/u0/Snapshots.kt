// Stand-in for Compose's snapshot system under renamed names: k_2.k() is the current snapshot,
// b_2 a mutable snapshot (C takes a nested one, j makes it current and returns the previous one,
// w applies it and returns the result whose d checks it, c disposes it), f_2.q restores the
// previous current snapshot. No state is tracked: snapshots only nest.
package u0

open class b_2(@JvmField val parent: b_2?) {
    var disposed = false
        private set

    fun C(readObserver: Any?, writeObserver: Any?): b_2 = b_2(this)

    fun j(): Any? {
        val previous = k_2.current
        k_2.current = this
        return previous
    }

    fun w(): b_2 = this

    fun d() {
        check(!disposed) { "Snapshot is disposed" }
    }

    fun c() {
        disposed = true
    }
}

object k_2 {
    @JvmField
    var current: Any? = b_2(null)

    @JvmStatic
    fun k(): Any? = current
}

object f_2 {
    @JvmStatic
    fun q(previous: Any?) {
        k_2.current = previous
    }
}
