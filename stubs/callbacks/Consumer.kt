// Stand-in for a renamed library's callback interface: Consumer (takes one value).
package callbacks

interface Consumer<T> {
    fun accept(e: T)
}
