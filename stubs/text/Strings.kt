// Stand-in for the string helper library: concatenation and the case-optional substring match.
package text

object Strings {
    @JvmStatic
    fun concat(vararg parts: Any?): String = parts.joinToString("")
}

object TextMatcher {
    @JvmStatic
    fun matches(text: String, other: String, ignoreCase: Boolean) = text.contains(other, ignoreCase)
}
