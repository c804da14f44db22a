package app.flow

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.consumeAsFlow
import kotlinx.coroutines.flow.onStart
import kotlinx.coroutines.sync.withLock

/**
 * Reads the prepend (mode 0) or append (mode 1) id channel under the state lock
 * and hands the resulting flow to the fetcher for that direction.
 */
internal class ScopeWriter(
    private val fetcher: SnapshotFetcher,
    private val mode: Int,
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        val holder = fetcher.stateHolder
        // Only building the flow holds the lock; collectHints runs after the lock is released, so
        // collecting hints never holds it.
        val flow = holder.lock.withLock {
            val state = holder.state
            if (mode == 0) {
                // consumeAsFlow gives a single-use flow, and a second collect throws. The start
                // action gets 1 here but 0 for append.
                state.prependIds.consumeAsFlow().onStart(IdStartAction(state, 1))
            } else {
                state.appendIds.consumeAsFlow().onStart(IdStartAction(state, 0))
            }
        }
        SnapshotFetcher.collectHints(
            fetcher,
            flow,
            if (mode == 0) LoadDirection.PREPEND else LoadDirection.APPEND
        )
    }
}
