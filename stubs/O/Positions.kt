// Stand-in for Compose staggered-grid state (w_2: c.c and c.e hold the index and offset arrays) and x_2.
package O

class w_2(@JvmField val c: Positions)

class Positions(@JvmField val c: Any?, @JvmField val e: Any?)

open class x_2
