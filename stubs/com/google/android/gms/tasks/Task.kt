// Stand-in for Play services' Task API: a task completes once with a value or an exception,
// TaskCompletionSource completes it, Tasks.call runs a Callable on an executor and Tasks.await
// blocks until the task is done.
package com.google.android.gms.tasks

import java.util.concurrent.Callable
import java.util.concurrent.CountDownLatch
import java.util.concurrent.ExecutionException
import java.util.concurrent.Executor

open class Task<T> {
    private val done = CountDownLatch(1)
    private var value: T? = null
    var exception: Exception? = null
        private set

    val isComplete: Boolean get() = done.count == 0L
    val isSuccessful: Boolean get() = isComplete && exception == null

    @Suppress("UNCHECKED_CAST")
    val result: T
        get() {
            check(isComplete) { "Task is not yet complete" }
            exception?.let { throw RuntimeException(it) }
            return value as T
        }

    // Rethrows a failure of the given type as is.
    fun <X : Throwable> getResult(type: Class<X>): T {
        exception?.let { if (type.isInstance(it)) throw type.cast(it)!! }
        return result
    }

    internal fun complete(result: T?, error: Exception?): Boolean = synchronized(this) {
        if (isComplete) return false
        value = result
        exception = error
        done.countDown()
        true
    }

    internal fun await() = done.await()
}

class TaskCompletionSource<T> {
    val task = Task<T>()

    fun setResult(result: T) = check(task.complete(result, null)) { "Task is already complete" }
    fun trySetResult(result: T): Boolean = task.complete(result, null)
    fun setException(e: Exception) = check(task.complete(null, e)) { "Task is already complete" }
}

fun interface SuccessContinuation<T, R> {
    fun then(o: T): Task<R>
}

object Tasks {
    @JvmStatic
    fun <T> forResult(result: T): Task<T> = TaskCompletionSource<T>().also { it.setResult(result) }.task

    @JvmStatic
    fun <T> call(executor: Executor, callable: Callable<T>): Task<T> {
        val source = TaskCompletionSource<T>()
        executor.execute {
            try {
                source.setResult(callable.call())
            } catch (e: Exception) {
                source.setException(e)
            }
        }
        return source.task
    }

    // A failed task throws ExecutionException with its exception as cause.
    @JvmStatic
    fun <T> await(task: Task<T>): T {
        task.await()
        task.exception?.let { throw ExecutionException(it) }
        return task.result
    }
}
