// Stand-in for a mutable value: Compose's MutableState, the same as k0.d0_2.
package state

typealias MutableValue = k0.d0_2
