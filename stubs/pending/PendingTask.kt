// Stand-in for a queued task of the toolkit's task queue.
package pending

class PendingTask(val runnable: Runnable)
