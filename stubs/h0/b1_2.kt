// Stand-in for Material composables (b1_2, h1_2), an event (o3_2) and its name (q3_2).
package h0

open class b1_2 {
    open fun a(item: C4.i_2, composer: Any?, changed: Int) {}
}

open class h1_2 {
    open fun a(item: n3, composer: Any?, changed: Int) {}
}

open class n3

open class o3_2

class q3_2(@JvmField val a: o3_2, @JvmField val kind: Int)
