// Stand-in for the codec library's count-down latch state.
package mediacodec

open class Latch(var count: Long) {
    val lock = Any()
    var cancelled = false
    var failure: Exception? = null
    var opened = false
        private set

    fun open() { opened = true }
}
