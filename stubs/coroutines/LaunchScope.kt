// Stand-in for the renamed kotlinx CoroutineScope: the same type.
package coroutines

typealias LaunchScope = kotlinx.coroutines.CoroutineScope
