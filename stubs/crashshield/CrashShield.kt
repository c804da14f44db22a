// Stand-in for the social SDK's crash shield: objects that threw are marked and skipped after.
package crashshield

import java.util.Collections
import java.util.WeakHashMap

object CrashShield {
    private val crashing = Collections.newSetFromMap(WeakHashMap<Any, Boolean>())

    @JvmStatic
    fun isCrashing(o: Any) = o in crashing

    @JvmStatic
    fun handleThrowable(o: Any, t: Throwable) { crashing.add(o) }
}
