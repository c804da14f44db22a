// Stand-in for a holder of a Context.
package system

class ContextHolder(val context: Any?)
