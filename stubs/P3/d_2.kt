// Stand-in for a renamed suspend lambda on an ad-type task (kind 8 handles one callback).
package P3

class d_2(@JvmField val a: Any?, completion: Any?, @JvmField val kind: Int)
