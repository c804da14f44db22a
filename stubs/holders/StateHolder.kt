// Stand-in for a state holder: Compose's MutableState, the same as k0.d0_2.
package holders

typealias StateHolder = k0.d0_2
