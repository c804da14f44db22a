// Stand-in for the runtime's SuspendLambda under its renamed name: a continuation whose body is
// invokeSuspend; a result or failure (Be.n) goes on to the completion.
package Ie

import kotlin.coroutines.Continuation
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.EmptyCoroutineContext

abstract class i_2(val arity: Int, val completion: Continuation<Any?>?) : Continuation<Any?> {
    override val context: CoroutineContext get() = completion?.context ?: EmptyCoroutineContext

    abstract fun invokeSuspend(value: Any?): Any?

    open fun create(value: Any?, completion: Continuation<Any?>?): Continuation<Any?> = throw UnsupportedOperationException()

    override fun resumeWith(result: Result<Any?>) {
        val outcome = try {
            invokeSuspend(result.getOrElse { Be.n(it) })
        } catch (e: Throwable) {
            Be.n(e)
        }
        completion?.resumeWith(if (outcome is Be.n) Result.failure(outcome.a) else Result.success(outcome))
    }
}
