package app.ads.render

import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.CoroutineContext

/** Builds coroutine scopes for the renderer's actions. */
object ScopeFactory {
    fun create(context: CoroutineContext): CoroutineScope = CoroutineScope(context)
}
