/*
 * Checks that ResultHandler turns a result into one reply to its Callback and always returns Unit.
 * A success becomes a one-element list holding the value, or null for Unit. An error of a
 * recognised type becomes code, message and details. Any other error becomes its class name, its
 * toString and a text with its cause and stack trace.
 */
package app.callback

import Be.n
import Be.o_2
import app.adapter.Callback
import codes.ErrorWithCode
import details.ErrorWithDetails
import items.ErrorWithItems
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** ResultHandler replies a result's value, or its error as code, message and details. */
@RunWith(RobolectricTestRunner::class)
class ResultHandlerTest {
    private fun reply(kind: Int, result: o_2): Any? {
        // Starts as "none" so that a handler which never replies fails the equality checks rather
        // than passing as null.
        var answer: Any? = "none"
        assertSame(Unit, ResultHandler(Callback { answer = it }, kind).invoke(result))
        return answer
    }

    private fun failure(error: Throwable) = o_2(n(error))

    @Test
    fun successRepliesTheValueOrNullForItsKind() {
        assertEquals(listOf(7L), reply(0, o_2(7L)))
        // Unit is replied as null rather than as the Unit object.
        assertEquals(listOf(null), reply(1, o_2(Unit)))
        assertEquals(listOf("text"), reply(9, o_2("text")))
        assertEquals(listOf(true), reply(12, o_2(true)))
        assertEquals(listOf(mapOf("a" to 1)), reply(15, o_2(mapOf("a" to 1))))
        assertEquals(listOf(listOf(1, 2)), reply(99, o_2(listOf(1, 2))))
    }

    @Test
    fun eachErrorTypeIsRepliedAsCodeMessageAndDetails() {
        // ApiException has no details, so its third element is null, while ErrorWithDetails passes
        // its 5 through.
        assertEquals(listOf("api", "bad call", null), reply(3, failure(ApiException("api", "bad call"))))
        assertEquals(listOf("det", "with details", 5), reply(13, failure(ErrorWithDetails("det", "with details", 5))))
        assertEquals(listOf("code", "coded", null), reply(22, failure(ErrorWithCode("code", "coded"))))
        assertEquals(listOf("items", "listed", null), reply(28, failure(ErrorWithItems("items", "listed"))))
        // Kinds 28 and 40 both accept ErrorWithItems, so more than one kind can share an error
        // type.
        assertEquals(listOf("items", "default", null), reply(40, failure(ErrorWithItems("items", "default"))))
    }

    @Test
    fun anErrorOfAnotherTypeIsRepliedWithItsClassTextAndTrace() {
        // The cause is chained so that the details string has a Cause part ahead of the stack
        // trace.
        val cause = IllegalStateException("root")
        // An error type of another kind's range is not recognised either.
        val answer = reply(21, failure(ApiException("api", "wrong kind").apply { initCause(cause) })) as List<*>
        assertEquals("ApiException", answer[0])
        // The message element is the exception's toString, qualified class name included, not just
        // getMessage.
        assertEquals("app.callback.ApiException: wrong kind", answer[1])
        val details = answer[2] as String
        assertTrue(details.startsWith("Cause: java.lang.IllegalStateException: root, Stacktrace: app.callback.ApiException"))
    }
}
