// Stand-in for Compose unit holders.
package r1

class l_2(@JvmField val a: Any?)

class p_2(@JvmField val a: Any?, @JvmField val b: Any?)
