// Stand-in for a renamed observer holder: d the current observer, whose d and e are the sources
// it is removed from and c an optional extra callback.
package V4

open class v_2 {
    @JvmField var d: Observer? = null

    class Observer(@JvmField val d: Source, @JvmField val e: Sink, @JvmField val c: Any?)

    open class Source {
        fun c(observer: Any?) {}
    }

    open class Sink {
        fun b(value: Any?) {}
    }
}
