// Stand-in for a clock: e_2.b.i() gives the current time in milliseconds.
package Ue

object e_2 {
    @JvmField val b = Clock()

    class Clock {
        fun i(): Long = System.currentTimeMillis()
    }
}
