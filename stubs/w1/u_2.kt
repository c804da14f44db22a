// Stand-in for a renamed toolkit popup (show displays it).
package w1

open class u_2 {
    fun show() {}
}
