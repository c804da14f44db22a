// Stand-in for a renamed coroutine name element: the same thing as kotlinx.coroutines' CoroutineName.
package app.coroutines

typealias ContextName = kotlinx.coroutines.CoroutineName
