// Stand-in for Compose text selection manager (U_2) and an empty menu (u_2).
package e0

open class U_2 {
    /** editable state */
    @JvmField val l = k0.d0_2(false)
    /** selected text b */
    @JvmField var selected: Selected? = null
    /** packed selection (start high, end low) */
    @JvmField var v: Range? = null
    /** offset mapping */
    @JvmField var b: Mapping = Mapping()
    /** menu handler */
    @JvmField var i: Any? = null

    fun l(): Selected? = selected

    class Selected(@JvmField val b: Any?)

    class Range(@JvmField val a: Long)

    open class Mapping {
        open fun s(offset: Int): Int = offset
    }
}

object u_2 {
    @JvmField val a = Any()
}
