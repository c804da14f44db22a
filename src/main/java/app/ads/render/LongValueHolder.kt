package app.ads.render

import kotlinx.coroutines.flow.StateFlow

/** Caches the current value of an optional long state source. */
class LongValueHolder(@JvmField val source: Source?) {
    @JvmField var cachedValue = 0L

    class Source(val valueState: StateFlow<Long>)
}
