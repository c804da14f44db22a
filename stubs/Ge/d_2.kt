// The runtime's Continuation under its renamed name.
package Ge

typealias d_2 = kotlin.coroutines.Continuation<Any?>
