// Stand-ins for the SDK's plain action and the tagged completion callback of the logging transport.
package callbacks

fun interface Action {
    fun invoke()
}

class TaggedCallback(val kind: Int)
