// Stand-in for the codec library's second count-down state.
package codec

open class Countdown(var remaining: Long) {
    val lock = Any()
    var cancelled = false
    var failure: Exception? = null
    var finished = false
        private set

    fun finish() { finished = true }
}
