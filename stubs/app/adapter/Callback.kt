// Stand-in for the Flutter engine's BasicMessageChannel.Reply: reply(value) answers a channel message.
package app.adapter

fun interface Callback {
    fun reply(reply: Any?)
}
