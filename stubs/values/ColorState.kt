// Stand-in for color and selection state holders.
package values

class ColorState(@JvmField val packed: Long)

open class SelectionState
