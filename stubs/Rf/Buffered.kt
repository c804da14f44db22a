// Stand-ins for the I/O library under renamed names: g_2 a sink that drops everything, b_2.c a
// buffer on a sink.
package Rf

class g_2

class Buffered(val sink: Any?)

object b_2 {
    @JvmStatic
    fun c(sink: Any?): Any = Buffered(sink)
}
