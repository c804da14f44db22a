// Stand-in for a renamed toolkit task (a runs it).
package h0

fun interface x4_2 {
    fun a()
}
