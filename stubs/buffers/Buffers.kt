// Stand-in for okio's buffering: a buffered source over an interruptible source.
package buffers

import decode.InterruptibleSource
import java.io.BufferedInputStream
import java.io.Closeable
import java.io.InputStream

class BufferedSource(private val source: InterruptibleSource) : Closeable {
    private val stream = BufferedInputStream(source.stream)

    fun inputStream(): InputStream = stream

    override fun close() = stream.close()
}

object Buffers {
    fun buffer(source: InterruptibleSource): BufferedSource = BufferedSource(source)
}
