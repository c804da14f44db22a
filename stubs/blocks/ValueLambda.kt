// Stand-in for renamed coroutine blocks: ValueLambda gives its value, PublisherLambda a job body.
package blocks

import kotlinx.coroutines.CoroutineScope

class ValueLambda(@JvmField val value: Any?, @JvmField val kind: Int) : () -> Any? {
    override fun invoke(): Any? = value
}

/** A publisher job body. */
class PublisherLambda(publisher: Any?, completion: Any?, kind: Int) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {}
}
