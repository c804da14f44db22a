// Stand-in for Compose UI: modifiers and alignments.
package ui

interface UiModifier

object ModifierCompanion {
    @JvmField val instance: UiModifier = object : UiModifier {}
}

object Alignments {
    @JvmField val boxAlignment = Any()
    @JvmField val columnAlignment = Any()
    @JvmField val rowAlignment = Any()
}

/**
 * materialize returns the modifier as given, unlike Compose, which expands composed elements.
 */
object ComposeFloat {
    /** materializeModifier */
    @JvmStatic
    fun materialize(composer: Any?, modifier: UiModifier): Any? = modifier
}
