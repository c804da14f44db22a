// Stand-in for a Compose runtime internal: T_2 is a dispose handle built by kind over two values.
package B

class T_2(@JvmField val kind: Int, @JvmField val a: Any?, @JvmField val b: Any?)
