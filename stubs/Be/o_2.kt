// Stand-in for the Kotlin runtime's Result under its renamed names: o_2 boxes a result whose value
// a is either the success value or an n (Failure) holding the exception.
package Be

class o_2(@JvmField val a: Any?) {
    companion object {
        /** exceptionOrNull: the exception of a failed result's value, else null. */
        @JvmStatic
        fun a(value: Any?): Throwable? = (value as? n)?.a
    }
}

class n(@JvmField val a: Throwable)
