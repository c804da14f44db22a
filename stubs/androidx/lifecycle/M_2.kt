// Stand-in for a lifecycle-scoped event job (M_2).
package androidx.lifecycle

import kotlinx.coroutines.CoroutineScope

/** Sends an event from a coroutine. */
class M_2(handler: Any?, event: Any?, completion: Any?, kind: Int) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {}
}
