// Stand-in for the ad SDK's renamed lifecycle observer starter: d the started flag, b the
// lifecycle, c the observer.
package N9

class f_2(@JvmField val b: Any?, @JvmField val c: Any?) {
    @JvmField val d: Any = java.util.concurrent.atomic.AtomicBoolean(false)
}
