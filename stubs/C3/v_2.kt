// Stand-in for a renamed holder of a task (a).
package C3

class v_2(@JvmField val a: Any?)
