// Stand-in for the flow library's renamed onEach operator (u0_2: flow, action, mask).
package I3

class u0_2(@JvmField val a: Any?, @JvmField val b: Any?, @JvmField val c: Int)
