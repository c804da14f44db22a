// Stand-in for a transport library's byte payload.
package encoding

class Payload private constructor(bytes: ByteArray) {
    companion object {
        @JvmStatic
        fun of(bytes: ByteArray) = Payload(bytes)
    }
}
