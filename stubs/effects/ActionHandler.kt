// Stand-in for Compose effect helpers: handlers, dispose handles and a launched effect body.
package effects

import kotlinx.coroutines.CoroutineScope

class ActionHandler(@JvmField val state: Any?, @JvmField val kind: Int) : (Any?) -> Any? {
    override fun invoke(p1: Any?): Any? = Unit
}

class DisposeHandle(@JvmField val target: Any?, @JvmField val kind: Int)

/** A render effect body. */
class EffectLambda(owner: Any?, layout: Any?, metrics: Any?, completion: Any?, kind: Int) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {}
}
