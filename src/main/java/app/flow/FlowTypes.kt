package app.flow

import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.channels.SendChannel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.sync.Mutex

/** A shared flow that events are emitted to, and the handler that sees them after. */
class ForwardingPair(val sharedFlow: MutableSharedFlow<*>, val handler: Any?)

/** The channel that load updates are sent to. */
class ChannelSender(val channel: SendChannel<LoadUpdate>)

/** A load update of a paged list. */
data class LoadUpdate(val direction: LoadDirection, val generationId: Int)

/** A snapshot of loaded items. */
data class LoadSnapshot(val items: List<Any?>)

enum class LoadDirection { PREPEND, APPEND }

/** The fetcher's state: the generation id channels of each direction and their current ids. */
class FetcherState {
    val prependIds = Channel<Int>(Channel.CONFLATED)
    val appendIds = Channel<Int>(Channel.CONFLATED)
    var prependGenerationId = 0
    var appendGenerationId = 0
}

/** The fetcher's state under its lock. */
class FetcherStateHolder(val state: FetcherState) {
    val lock = Mutex()
}

/** Sends the current generation id of prepend (kind 1) or append (kind 0) when its flow starts. */
class IdStartAction(private val state: FetcherState, private val kind: Int) : suspend (FlowCollector<Int>) -> Unit {
    override suspend fun invoke(collector: FlowCollector<Int>) {
        if (kind == 1) state.prependIds.trySend(state.prependGenerationId) else state.appendIds.trySend(state.appendGenerationId)
    }
}

/** Fetches pages; records the hints (generation ids) collected for each direction. */
class SnapshotFetcher(val stateHolder: FetcherStateHolder) {
    val hints = ArrayList<Pair<LoadDirection, Int>>()

    companion object {
        suspend fun collectHints(fetcher: SnapshotFetcher, ids: Flow<Int>, direction: LoadDirection) {
            ids.collect { id -> synchronized(fetcher.hints) { fetcher.hints += direction to id } }
        }
    }
}
