// Stand-in for Compose layout measure policies and arrangements.
package layout

object BoxLayout {
    /**
     * Ignores both arguments and returns a plain object, not a Compose MeasurePolicy.
     */
    @JvmStatic
    fun measurePolicy(alignment: Any?, propagateMinConstraints: Boolean): Any = Any()
}

object ColumnLayout {
    @JvmStatic
    fun measurePolicy(arrangement: Any?, alignment: Any?, composer: Any?, changed: Int): Any = Any()
}

object RowLayout {
    @JvmStatic
    fun measurePolicy(arrangement: Any?, alignment: Any?, composer: Any?, changed: Int): Any = Any()
}

object RowAlignment {
    @JvmField val columnArrangement = Any()
    @JvmField val bothSides = Any()
    @JvmField val startOnly = Any()
    @JvmField val fallback = Any()
}

open class LayoutHandle
