// Stand-in for Compose's node lookup: the lookup of an attached node.
package lookup

class NodeLookup private constructor(val node: modifiers.AttachableNode) {
    companion object {
        fun from(node: modifiers.AttachableNode): NodeLookup = NodeLookup(node)
    }
}
