// Stand-in for the HTTP cache's renamed disk cache: l initialised, m closed, i redundant operation
// count, E trims to size, G rebuilds the journal, n_2 and o the failure flags, j the journal writer.
package N4

open class d_2 {
    @JvmField var l = false
    @JvmField var m = false
    @JvmField var i = 0
    @JvmField var n_2 = false
    @JvmField var o = false
    @JvmField var j: Any? = null
    var trims = 0
    var rebuilds = 0

    open fun E() { trims++ }
    open fun G() { rebuilds++; i = 0 }
}
