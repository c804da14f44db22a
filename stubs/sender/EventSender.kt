// Stand-in for the logging transport's event sender.
package sender

open class EventSender {
    fun send(envelope: Any?, callback: Any?) {}
}
