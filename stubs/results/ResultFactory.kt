// Stand-in for the runtime's failure factory: a failed result value (Be.n) for a Throwable.
package results

object ResultFactory {
    @JvmStatic
    fun failure(t: Throwable): Any = Be.n(t)
}
