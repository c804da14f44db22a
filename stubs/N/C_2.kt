// Stand-in for Compose internals: c0_2 (c() a map), C_2, G_2 (a measure policy), H_2 (its scope).
package N

open class c0_2(private val map: Map<Any?, Any?>) {
    fun c(): Map<Any?, Any?> = map
}

open class C_2

interface G_2 {
    fun a(scope: H_2, constraints: Long): Any?
}

class H_2(@JvmField val a: C_2, @JvmField val b: Any?)
