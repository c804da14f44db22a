// Stand-in for obfuscated SDK helpers: h_2.K a composable, o_2.a a suspend sender.
package com.facebook.appevents

import io.ktor.utils.io.asByteWriteChannel
import kotlin.coroutines.Continuation
import kotlinx.io.asSink

object h_2 {
    /** (renderer) A channel writing to file; closing it closes the file. */
    @JvmStatic
    fun n0(file: java.io.File): io.ktor.utils.io.ByteWriteChannel =
        file.outputStream().asSink().asByteWriteChannel()

    /** (renderer) The response as logged. */
    @JvmStatic
    fun P(response: io.ktor.client.statement.HttpResponse): String = response.toString()

    @JvmStatic
    fun K(receiver: Any?, callback: Any?, composer: Any?, changed: Int) {}
}

object o_2 {
    @JvmStatic
    fun a(sender: Any?, continuation: Continuation<Any?>): Any? = Unit
}
