// Stand-in for Firebase components under renamed names: s_2 is a ComponentContainer, d_2 the
// factory that makes a component from it.
package g9

interface s_2

interface d_2 {
    fun r(container: s_2): Any?
}
