// Stand-in for Compose foundation: a scroll orientation and a holder of a state.
package foundation

enum class Orientation { Vertical, Horizontal }

class StateHolder(val state: Any?)
