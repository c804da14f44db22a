// Stand-in for the text toolkit's renamed helper f(b, c): the pair of its inputs.
package G0

object m_2 {
    @JvmStatic
    fun f(b: Any?, c: Any?): Any = b to c
}
