/*
 * Holds SuspendingAction entries in an ActionVector backed by a 16-slot array. runAll reads that
 * array up to size and suspends in requestVisible for each action, one after another, passing the
 * bounds inside a ValueLambda.
 */
package runner

import blocks.ValueLambda
import collection.ActionVector
import geometry.Bounds
import scrolling.requestVisible

class SuspendingActionRunner : ActionRunner {
    val actions = ActionVector(arrayOfNulls<SuspendingAction>(16))

    // Hands the bounds to every registered action in turn.
    suspend fun runAll(input: Bounds) {
        val content = actions.content
        val size = actions.size
        for (index in 0 until size) {
            val action = content[index] as SuspendingAction
            requestVisible(action, ValueLambda(input, 12))
        }
    }
}
