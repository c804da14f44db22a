// Stand-in for a renamed remembered callback (ResultHolder, a one-argument function).
package callbacks

class ResultHolder(@JvmField val kind: Int) : (Any?) -> Any? {
    override fun invoke(p1: Any?): Any? = Unit
}
