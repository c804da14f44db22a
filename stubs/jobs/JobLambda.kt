// Stand-in for a renamed job body.
package jobs

import kotlinx.coroutines.CoroutineScope

/** An input job body. */
class JobLambda(owner: Any?, input: Any?, completion: Any?, kind: Int) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {}
}
