// Stand-in for the logging transport's event sender: records what it sends.
package sender

open class EventSender {
    val sent = mutableListOf<Any?>()
    fun send(envelope: Any?, callback: Any?) { sent.add(envelope) }
}
