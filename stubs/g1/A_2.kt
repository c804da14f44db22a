// Stand-in for a renamed result callback of a web-view event; kind picks its body, none of which
// does anything here.
package g1

class A_2(kind: Int)
