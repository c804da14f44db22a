// Stand-in for Compose UI text internals: g_2 (a, b), E_2 a saver with its key b, O_2 a TextRange box.
package g1

class g_2(@JvmField val a: Any?, @JvmField val b: Any?)

object E_2 {
    @JvmField val b: Any? = Any()

    @JvmStatic
    fun a(value: Any?, saver: Any?, scope: Any?): Any? = value
}

class O_2(@JvmField val a: Long)
