// Stand-in for Compose's LongSparseArray: values by Long key.
package sparse

class LongSparseArray(initialCapacity: Int?) {
    private val values = HashMap<Long, Any?>(initialCapacity ?: 16)

    fun get(key: Long): Any? = values[key]

    fun put(key: Long, value: Any?) {
        values[key] = value
    }

    fun remove(key: Long) {
        values.remove(key)
    }
}
