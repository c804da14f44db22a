// Stand-in for Compose semantics receiver, configuration and properties.
package semantics

interface SemanticsReceiver

open class SemanticsConfig : SemanticsReceiver {
    @JvmField val values = LinkedHashMap<Any?, Any?>()

    fun set(key: Any?, value: Any?) {
        values[key] = value
    }
}

object SemanticsProperties {
    @JvmStatic
    fun setLabel(label: String, receiver: SemanticsReceiver) {
        (receiver as? SemanticsConfig)?.set("label", label)
    }
}
