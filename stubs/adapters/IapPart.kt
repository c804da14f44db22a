// Stand-in for a renamed library's tagged function adapter (wraps a function as a reply callback).
package adapters

/** Plain stand-in: the reply is dropped. */
class TaggedWrapper(@JvmField val function: Any?, @JvmField val tag: Int) : (Any?) -> Unit {
    override fun invoke(reply: Any?) {}
}
