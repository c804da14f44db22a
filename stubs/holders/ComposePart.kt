// Stand-in for a state holder.
package holders

open class StateHolder {
    @JvmField var value: Any? = null
}
