// Stand-in for a Compose applier.
package m0

open class e_2 {
    open fun b(node: k0.i_2) {}
}
