// Stand-in for Compose semantics: y_2 the receiver, k_2 the configuration (its values by key),
// j_2 the action keys, a_2 an accessibility action, w_2 the property setters.
package d1

interface y_2

open class k_2 : y_2 {
    @JvmField val values = HashMap<Any?, Any?>()

    fun d(key: Any?, value: Any?) {
        values[key] = value
    }

    /** d under its semantics.SemanticsConfig name. */
    fun set(key: Any?, value: Any?) = d(key, value)
}

object j_2 {
    @JvmField val u: Any = "u"
    @JvmField val x: Any = "x"
    @JvmField val y: Any = "y"
    @JvmField val z: Any = "z"
    @JvmField val A: Any = "A"
}

class a_2(@JvmField val a: String?, @JvmField val b: Any?)

object w_2 {
    @JvmStatic
    fun d(receiver: y_2, role: Int) {}

    @JvmStatic
    fun e(label: String, receiver: y_2) {}
}
