// Stand-in for a Compose node.
package w0

open class r_2
