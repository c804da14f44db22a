// Stand-in for the HTTP client's headers builder: names and values, alternating.
package httpheaders

class HeadersBuilder {
    val namesAndValues = ArrayList<String>()
    fun add(name: String, value: String) = apply { namesAndValues.add(name); namesAndValues.add(value) }
}
