// Stand-in for a renamed library's reference and value holder.
package common

interface Reference {
    val delegate: Any?
}

interface ValueHolder {
    val value: Any?
    fun setFlag(key: String, value: Boolean)
}
