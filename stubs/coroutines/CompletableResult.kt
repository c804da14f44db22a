// Stand-ins for the coroutines library under renamed names: launch with its default mask, scope
// creation, the default dispatcher, a completable result (CompletableDeferred) and the HTTP
// adapter's continuation whose result is a plain value or a failure (Be.n).
package coroutines

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.EmptyCoroutineContext

typealias CompletableResult = kotlinx.coroutines.CompletableDeferred<Any?>

fun interface ResumableContinuation {
    fun resumeWith(result: Any?)
}

object CoroutineDispatchers {
    @JvmField
    val dispatcher = Dispatchers.Default
}

object Coroutines {
    @JvmStatic
    fun createScope(context: CoroutineContext) = CoroutineScope(context)

    @JvmStatic
    fun launch(
        scope: CoroutineScope, context: CoroutineContext?, start: CoroutineStart?,
        block: suspend CoroutineScope.() -> Unit, mask: Int
    ): Job = scope.launch(context ?: EmptyCoroutineContext, start ?: CoroutineStart.DEFAULT, block)
}
