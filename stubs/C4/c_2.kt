// Stand-in for Compose staggered-grid slots (c_2) and an item (i_2).
package C4

class c_2(@JvmField val a: Boolean, @JvmField val b: IntArray, @JvmField val c: IntArray)

open class i_2
