// Stand-in for the toolkit's active flag with its stop request.
package flags

open class ActiveFlag(var active: Boolean, var stopRequested: Boolean)
