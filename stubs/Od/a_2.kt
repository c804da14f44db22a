// The coroutines library's CoroutineScope under its renamed name.
package Od

typealias a_2 = kotlinx.coroutines.CoroutineScope
