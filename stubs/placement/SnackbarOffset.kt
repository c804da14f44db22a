// Stand-in for Compose's FabPlacement: the floating button's left edge and height.
package placement

class SnackbarOffset(@JvmField val left: Int, @JvmField val height: Int, flags: Int)
