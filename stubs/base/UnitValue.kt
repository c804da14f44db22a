// Stand-in for Kotlin's renamed Unit (UnitValue, the renderer's core.UnitValue under a second
// name) and a tagged value.
package base

object UnitValue {
    @JvmField val instance: Any = core.UnitValue.INSTANCE
}

class Tagged(@JvmField val tag: Any?)
