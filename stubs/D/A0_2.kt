// Stand-in for a Compose internal holding a float state.
package D

class A0_2(@JvmField val a: k0.h0_2)
