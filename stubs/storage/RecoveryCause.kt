// Stand-ins for the data store's corruption recovery handler and its cause.
package storage

class RecoveryCause(message: String?) : java.io.IOException(message)

interface RecoveryHandler {
    fun invokeProducer(cause: RecoveryCause): Any?
}
