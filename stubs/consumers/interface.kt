// Stand-in for a consumer.
package consumers

fun interface ContextConsumer {
    fun accept(context: tracking.TrackerContext?)
}
