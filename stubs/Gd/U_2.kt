// Stand-in for a retry-policy builder.
package Gd

open class U_2
