// Stand-in for Compose's node helpers: the current value of a composition local, and invalidation.
package nodes

class Local<T>(var current: T)

object NodeUtils {
    fun <T> currentValueOf(node: Any?, local: Local<T>): T = local.current

    fun invalidate(node: Any) {}
}
