/*
 * Returns the Int at payload index 2 when type is 0, and otherwise the classifier of the KType at
 * index 0.
 */
package app.ui.actions

import kotlin.reflect.KType

class ArgAccessor(
    @JvmField val payload: List<*>,
    @JvmField val type: Int,
) : Function0<Any?> {
    override fun invoke(): Any? {
        return when (type) {
            0 -> payload[2] as Int
            1 -> (payload[0] as KType).classifier
            else -> (payload[0] as KType).classifier
        }
    }
}
