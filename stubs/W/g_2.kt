// Stand-in for image request types.
package W

open class g_2

open class c_2
