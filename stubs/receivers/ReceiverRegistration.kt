// Stand-in for the media library's receiver registration record.
package receivers

open class ReceiverRegistration(val context: Any?) {
    var receiver: Any? = null
    var receiverRegistered = false
}
