// The runtime's Lazy under its renamed name.
package Be

typealias q_2 = kotlin.Lazy<Any?>
