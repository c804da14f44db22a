// Stand-ins for a barcode library's format error and its policy of new or shared exceptions.
package support

/** A code that is not in the expected format. */
class BadFormatException : Exception() {
    companion object {
        /** The one instance thrown while ExceptionPolicy.createNew is false. */
        @JvmField
        val SHARED = BadFormatException()
    }
}

object ExceptionPolicy {
    /** True: each error is a new exception with its own stack trace; false: SHARED is thrown. */
    @JvmField
    var createNew = false
}
