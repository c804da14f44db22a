// Stand-in for the Kotlin runtime's Pair under a renamed name.
package tuples

typealias IndexedPair = Pair<Any?, Any?>
