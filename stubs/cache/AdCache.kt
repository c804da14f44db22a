// Stand-in for an ad SDK's bid cache: entries keyed by request key.
package cache

import java.util.concurrent.ConcurrentHashMap

class AdCache {
    val entries: Any = ConcurrentHashMap<Any?, Any?>()
}
