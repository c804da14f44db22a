// Stand-in for Compose lazy-grid state (w_2) and a saver (b_2).
package M

class b_2(@JvmField val kind: Int)

class w_2(@JvmField val d: L.Position)
