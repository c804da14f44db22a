// Stand-in for the media library's renamed codec-profile check of five values.
package f3

interface g_2 {
    fun evaluate(first: Int, second: Int, third: Int, fourth: Int, fifth: Int): Boolean
}
