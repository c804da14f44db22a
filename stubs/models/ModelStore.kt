// Stand-in for the model SDK's model store and its event logger.
package models

import java.util.function.Supplier

open class ModelStore(val logger: Logger) {
    val models = HashSet<String>()

    // True when a stored model of that name was removed.
    fun delete(name: String?): Boolean = models.remove(name)

    open class Logger(val transport: Transport, private val enabled: Boolean) {
        fun isEnabled() = enabled
        fun modelInfo(): Any? = null
    }

    class Transport(val senderProvider: Supplier<Any?>)
}
