// Stand-in for the toolkit's task queue: pending tasks and the one currently running.
package queue

open class TaskQueue {
    val pendingTasks = mutableListOf<Any?>()
    var current: Any? = null
}
