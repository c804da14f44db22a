// Stand-in for Compose UI nodes: the node factory and setters, modifier nodes and locals.
package node

object ComposeNode {
    @JvmField val factory = Any()
    @JvmField val setMeasurePolicy = Any()
    @JvmField val setLocals = Any()
    @JvmField val setCompositeKeyHash = Any()
    @JvmField val setModifier = Any()
}

interface ModifierNode

object NodeLocals {
    /** currentValueOf(local) */
    @JvmStatic
    fun current(node: Any?, local: Any?): Any? = null
}
