// Stand-in for Compose's Constraints: the packed value.
package unit

class Constraints(val value: Long)
