// Stand-in for Compose's Modifier and a modifier node that may be attached.
package modifiers

interface Modifier {
    companion object : Modifier
}

open class AttachableNode(@JvmField var isAttached: Boolean = false)
