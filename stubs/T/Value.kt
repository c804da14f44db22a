// Stand-in for Compose scroll state (u0_2: a the value, f the orientation).
package T

class u0_2(@JvmField val a: k0.h0_2, @JvmField val f: Value)

class Value(@JvmField val value: Any?)
