// Stand-in for a renderer job body.
package tasks

import kotlinx.coroutines.CoroutineScope

/** A renderer job body. */
class RendererLambda(context: Any?, renderer: Any?, url: Any?, completion: Any?, kind: Int) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {}
}
