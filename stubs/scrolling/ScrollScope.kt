// Stand-in for Compose scrolling: ScrollScope, a fling performer and bringIntoView.
package scrolling

interface ScrollScope

interface FlingPerformer {
    suspend fun fling(scrollScope: ScrollScope, initialVelocity: Float): Float
}

/** bringIntoView: asks the node to show the bounds [bounds] gives. */
suspend fun requestVisible(node: runner.SuspendingAction, bounds: () -> Any?) = node.bringIntoView(bounds)
