// Stand-in for an animated value.
package shared

interface AnimatedValue {
    fun currentValue(): Any?
}
