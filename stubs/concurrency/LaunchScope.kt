// Stand-in for the renamed kotlinx CoroutineScope: the same type.
package concurrency

typealias LaunchScope = kotlinx.coroutines.CoroutineScope
