// Stand-in for the UI toolkit's out-of-frame task.
package ui

fun interface OutOfFrameTask {
    fun invoke()
}
