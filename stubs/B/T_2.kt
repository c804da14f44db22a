// Stand-in for a Compose runtime internal: T_2 is a dispose handle built by kind over two values;
// dispose() takes listener b off the listener list of host a (kind 4).
package B

class T_2(@JvmField val kind: Int, @JvmField val a: Any?, @JvmField val b: Any?) {
    fun dispose() {
        (a as C3.j_2).h.j.remove(b)
    }
}
