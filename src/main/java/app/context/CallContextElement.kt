package app.context

import kotlin.coroutines.CoroutineContext

/**
 * Coroutine context element that carries another CoroutineContext under its companion Key; fold
 * applies the operation to this element alone, not to the context it holds.
 */
class CallContextElement(val callContext: CoroutineContext) : CoroutineContext.Element {

    companion object Key : CoroutineContext.Key<CallContextElement>

    override val key: CoroutineContext.Key<*>
        get() = Key

    override fun <R> fold(initial: R, operation: (R, CoroutineContext.Element) -> R): R = operation(initial, this)
}
