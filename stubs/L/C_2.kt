// Stand-in for Compose lazy-list state (C_2) and a scrollable whose b.a consumes a delta (w_2).
package L

class C_2(@JvmField val e: Position)

class Position(@JvmField val b: k0.h0_2, @JvmField val c: k0.h0_2)

fun interface Consumer {
    fun a(delta: Float): Float
}

class w_2(@JvmField val b: Consumer)
