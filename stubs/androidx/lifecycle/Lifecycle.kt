// Stand-in for the lifecycle library: Lifecycle's states, and the view-tree owner lookup (V_2.g)
// of an owner (h0_2).
package androidx.lifecycle

abstract class Lifecycle {
    enum class State { DESTROYED, INITIALIZED, CREATED, STARTED, RESUMED }
}

open class h0_2(@JvmField val a: Any? = null)

object V_2 {
    @JvmStatic
    fun g(owner: h0_2): Any? = owner.a
}
