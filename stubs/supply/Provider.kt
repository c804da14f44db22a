// Stand-in for a renamed library's provider and the slot it fills.
package supply

interface Provider {
    fun get(): Any?
}

interface Supplier<T> {
    fun setValue(m: Provider)
}
