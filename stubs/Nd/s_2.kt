// Stand-in for an indexed holder.
package Nd

class s_2(@JvmField val a: List<Any?>)
