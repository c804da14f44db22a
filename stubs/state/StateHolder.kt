// Stand-in for a holder of one value.
package state

class StateHolder(val value: Any?)
