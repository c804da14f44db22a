/*
 * Checks that CallContextElement is a coroutine context element keyed by its own companion: it is
 * found under that key, it keeps the context it wraps, and it stays in place when withContext
 * switches dispatcher. Removing its key leaves the empty context, so the element is the only entry
 * it adds.
 */
package app.context

import kotlin.coroutines.EmptyCoroutineContext
import kotlinx.coroutines.CoroutineName
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withContext
import org.junit.Assert.assertSame
import org.junit.Test

class CallContextTest {
    @Test
    fun elementIsFoundUnderItsKey() {
        val call = CoroutineName("call")
        val element = CallContextElement(call)
        runBlocking(element) {
            // The dispatcher switch shows the element is inherited by the child context and not
            // lost with the thread change.
            withContext(Dispatchers.Default) {
                assertSame(element, coroutineContext[CallContextElement])
                assertSame(call, coroutineContext[CallContextElement]!!.callContext)
            }
        }
        // minusKey on a single element returns EmptyCoroutineContext itself, as the standard
        // Element contract gives.
        assertSame(EmptyCoroutineContext, element.minusKey(CallContextElement))
    }
}
