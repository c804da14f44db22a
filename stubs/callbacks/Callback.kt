// Stand-in for a renamed library's callback interfaces: Callback (a no-argument function) and
// Consumer (takes one value).
package callbacks

interface Callback {
    operator fun invoke(): Any?
}

interface Consumer<T> {
    fun accept(e: T)
}
