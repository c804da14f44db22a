// Stand-in for the Kotlin runtime's one-argument function type under its renamed name.
package Qe

interface e_2 : (Any?) -> Any?
