// Stand-in for a renamed task (a runs it).
package Q8

fun interface C_2 {
    fun a()
}
