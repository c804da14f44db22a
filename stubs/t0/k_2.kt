// Stand-in for Compose saveable internals: k_2 a saver scope, b_2 a state holder.
package t0

open class k_2

open class b_2
