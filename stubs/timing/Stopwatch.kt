// Stand-in for the performance SDK's timer: the start time in microseconds, set by reset.
package timing

open class Stopwatch {
    var startTime = System.currentTimeMillis() * 1000
        private set

    fun reset() { startTime = System.currentTimeMillis() * 1000 }
}
