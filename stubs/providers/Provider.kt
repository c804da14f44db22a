// Stand-in for the dependency library's Provider.
package providers

interface Provider {
    fun provide(): Any
}
