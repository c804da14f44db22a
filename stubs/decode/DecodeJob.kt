// Stand-in for the image loader's decoding: a decode job, its result, the GIF decoder's source
// and options, and a source that stops when its thread is interrupted.
package decode

import android.graphics.Bitmap
import java.io.FilterInputStream
import java.io.InputStream
import java.io.InterruptedIOException

class DecodeJob(private val block: () -> Any?) {
    companion object {
        fun run(job: DecodeJob): Any? = job.block()
    }
}

class DecodeResult(val drawable: Any?, val isSampled: Boolean)

class GifDecoder(val imageSource: ImageSource, val options: Options) {
    fun interface ImageSource {
        fun source(): InputStream
    }

    class Parameters(private val values: Map<String, Any?> = emptyMap()) {
        fun value(key: String): Any? = values[key]
    }

    class Options(
        val config: Bitmap.Config = Bitmap.Config.ARGB_8888,
        val allowRgb565: Boolean = false,
        val scale: Any? = null,
        val parameters: Parameters = Parameters(),
    )
}

class InterruptibleSource(source: InputStream) : FilterInputStream(source) {
    val stream: InputStream get() = this

    override fun read(b: ByteArray, off: Int, len: Int): Int {
        if (Thread.interrupted()) throw InterruptedIOException()
        return super.read(b, off, len)
    }
}
