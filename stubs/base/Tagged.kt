// Stand-in for a tagged value.
package base

class Tagged(@JvmField val tag: Any?)
