// Stand-ins for the collections library's immutable list and its builder.
package collect

class FrozenList private constructor(items: List<Any?>) : List<Any?> by items {
    companion object {
        @JvmStatic
        fun copyOf(items: Collection<*>) = FrozenList(items.toList())
    }
}

class ListBuilder {
    private val items = mutableListOf<Any?>()
    fun add(item: Any?) = apply { items.add(item) }
    fun build(): FrozenList = FrozenList.copyOf(items)
}
