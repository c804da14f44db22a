// Stand-in for Compose's MutableVector (content array and size).
package collection

class ActionVector<T>(@JvmField var content: Array<T?>) {
    @JvmField var size = 0

    fun add(item: T) {
        if (size == content.size) content = content.copyOf(size * 2)
        content[size++] = item
    }
}
