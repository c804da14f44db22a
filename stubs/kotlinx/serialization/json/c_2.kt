// Stand-in for a renamed JSON element class of kotlinx.serialization's JSON module (not on the
// class path); only passed along.
package kotlinx.serialization.json

open class c_2
