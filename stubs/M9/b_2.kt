// Stand-in for a slot-table owner: f its applier, e(entry) forgets an entry.
package M9

open class b_2(@JvmField val f: Any?) {
    open fun e(entry: k0.B0_2) {}
}
