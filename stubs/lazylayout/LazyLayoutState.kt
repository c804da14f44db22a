// Stand-ins for Compose's lazy layout prefetch: the state (cached or lazily computed layout info,
// and the prefetch scheduler) and the layout info (the lines to prefetch for a reason).
package lazylayout

import animation.PrefetchCallback

class LazyLayoutState(
    val hasCachedInfo: Boolean,
    val cachedInfo: LayoutInfo?,
    val infoLazy: Lazy<LayoutInfo?>,
    val prefetchScheduler: Scheduler,
) {
    fun interface Scheduler {
        fun schedule(index: Int, constraints: Long, isHighPriority: Boolean, callback: PrefetchCallback): Any?
    }
}

class LayoutInfo(val lineProvider: (Int) -> Any?)
