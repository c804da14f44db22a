// Stand-in for a renamed Kotlin function interface: Handler is the renderer's functions.Function
// (kotlin Function1) under a second name.
package functions

typealias Handler = Function
