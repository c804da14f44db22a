// Stand-in for the performance SDK's transport hub.
package transport

open class TransportHub {
    companion object {
        @JvmField
        val shared = TransportHub()
    }
}
