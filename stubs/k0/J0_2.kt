// Stand-in for the Compose runtime (obfuscated): n is the Composer, b_2.A updateChangedFlags, d0_2 a
// MutableState, h0_2 a float State, and the slot-table types the applier sees.
package k0

typealias n = runtime.UiComposer

object b_2 {
    @JvmStatic
    fun A(flags: Int): Int = flags
}

open class d0_2(private var v: Any? = null) {
    fun getValue(): Any? = v

    fun setValue(value: Any?) {
        v = value
    }
}

open class h0_2(@JvmField var value: Float = 0f) {
    fun g(): Float = value
}

open class J0_2

open class i_2

open class B0_2(@JvmField val a: Any?)

open class p_2

open class v0_2 {
    open fun d() {}
}

object t_2 {
    @JvmStatic
    fun f(slots: J0_2, index: Int, value: Any?) {}
}
