// Stand-in for a small host helper: a value consumer.
package app.common

fun interface ValueConsumer {
    fun accept(value: Any?)
}
