// Stand-ins for the fragment library's renamed transition classes: e_2 an effect whose
// controller (c.a) completes it, E0_2 an operation with its fragment c, n a transition info with
// the pop flag o.
package androidx.fragment.app

open class e_2(@JvmField val c: Operation) {
    class Operation(@JvmField val a: Controller)

    open class Controller {
        fun c(effect: Any?) {}
    }
}

open class E0_2(@JvmField val c: Fragment)

open class Fragment {
    fun getEnterTransitionCallback(): Any? = null
}

open class n(@JvmField val o: Boolean)
