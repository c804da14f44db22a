// Stand-in for a renamed remembered callback (ResultHolder, a Handler).
package callbacks

class ResultHolder(@JvmField val kind: Int) : functions.Handler {
    override fun invoke(p1: Any?): Any? = Unit
}
