// Stand-in for a mutable value.
package state

open class MutableValue {
    @JvmField var value: Any? = null

    fun setValue(v: Any?) {
        value = v
    }
}
