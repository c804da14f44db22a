// Stand-in for Compose semantics receiver, configuration and properties; the receiver and the
// configuration are d1.y_2 and d1.k_2 under second names.
package semantics

typealias SemanticsReceiver = d1.y_2

typealias SemanticsConfig = d1.k_2

object SemanticsProperties {
    @JvmStatic
    fun setLabel(label: String, receiver: SemanticsReceiver) {}
}
