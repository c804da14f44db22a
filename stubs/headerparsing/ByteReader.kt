// Stand-ins for the image loader's header parser reader and its end-of-data error.
package headerparsing

interface ByteReader {
    fun readUShort(): Int
    fun readUnsignedByte(): Short
    fun readBytes(byteCount: Int, bytes: ByteArray): Int
    fun skip(total: Long): Long
}

class EndOfDataException : java.io.IOException("Unexpectedly reached end of a file")
