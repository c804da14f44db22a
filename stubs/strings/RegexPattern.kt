// Stand-in for a renamed compiled pattern; matches tells whether the whole input matches.
package strings

class RegexPattern(pattern: String) {
    private val regex = Regex(pattern)

    fun matches(input: String): Boolean = regex.matches(input)
}
