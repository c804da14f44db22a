// Stand-in for a renamed library's tagged function adapter (wraps a function as a reply callback).
package adapters

/** Plain stand-in: the reply is dropped. */
class TaggedWrapper(function: Any?, tag: Int) : (Any?) -> Unit {
    override fun invoke(reply: Any?) {}
}
