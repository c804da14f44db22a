// Stand-in for navigation internals: j_2 a host holding a listener list (h.j), D_2 a navigation
// controller with its back stack (the fields NavStateSaver kind 1 saves), S_2 a navigator.
package C3

import android.os.Bundle

open class j_2 {
    @JvmField val h = H()

    class H {
        @JvmField val j = Listeners()
    }

    class Listeners : ArrayList<Any?>() {
        fun a(listener: Any?) = add(listener)
    }
}

open class S_2

open class D_2 {
    @JvmField val b = Impl()
    /** deepLinkHandled */
    @JvmField var e = false

    class Impl {
        /** back stack states by id */
        @JvmField val m = LinkedHashMap<String, ArrayDeque<SavedEntry>>()
        /** back queue */
        @JvmField val f = ArrayDeque<Entry>()
        /** destination id to back stack id */
        @JvmField val l = LinkedHashMap<Int, String?>()
        @JvmField val s = Provider()
    }

    class Provider {
        @JvmField val a = LinkedHashMap<String, S_2>()
    }

    /** A back stack entry: destination b.b.a, id f, state h. */
    class Entry(destinationId: Int, @JvmField val f: String, args: Bundle?, savedState: Bundle?) {
        @JvmField val b = Destination(destinationId)
        @JvmField val h = EntryState(args, savedState)
    }

    class Destination(id: Int) {
        @JvmField val b = Id(id)
    }

    class Id(@JvmField val a: Int)

    class EntryState(private val args: Bundle?, savedState: Bundle?) {
        @JvmField val h = SavedStateController(savedState)

        fun a(): Bundle? = args
    }

    class SavedStateController(private val state: Bundle?) {
        fun c(out: Bundle) {
            if (state != null) out.putAll(state)
        }
    }

    class SavedEntry(@JvmField val a: Record)

    /** A saved entry: id c, destination b, args d, saved state a_5. */
    class Record(@JvmField val c: Any?, @JvmField val b: Int, @JvmField val d: Any?, @JvmField val a_5: Any?)
}
