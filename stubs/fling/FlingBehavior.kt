// Stand-in for Compose's FlingBehavior.
package fling

interface FlingBehavior {
    suspend fun performFling(scope: scrolling.ScrollScope, initialVelocity: Float, onDelta: (Any?) -> Any?): Float
}
