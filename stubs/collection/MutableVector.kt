// Stand-in for Compose's MutableVector under a second name: the same class as ActionVector.
package collection

typealias MutableVector<T> = ActionVector<T>
