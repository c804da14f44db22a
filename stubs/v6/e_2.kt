// Stand-in for the runtime's result helpers under renamed names: Q throws a failure's exception,
// p makes the failure value (Be.n) of a Throwable.
package v6

object e_2 {
    @JvmStatic
    fun Q(value: Any?) {
        if (value is Be.n) throw value.a
    }

    @JvmStatic
    fun p(e: Throwable): Any = Be.n(e)
}
