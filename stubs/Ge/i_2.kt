// Stand-in for an element store's types.
package Ge

open class i_2

open class g_2 : i_2()
