// Stand-ins for the text helpers under renamed names: n.n0 splits on characters, n.o0 on strings
// (limit, default mask), u_2.E decodes UTF-8.
package Ye

object n {
    @JvmStatic
    fun n0(text: String, delimiters: CharArray): List<String> = text.split(*delimiters)

    @JvmStatic
    fun o0(text: String, delimiters: Array<String>, limit: Int, mask: Int): List<String> =
        text.split(*delimiters, limit = limit)
}

object u_2 {
    @JvmStatic
    fun E(bytes: ByteArray): String = bytes.decodeToString()
}
