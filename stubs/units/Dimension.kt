// Stand-in for a Dp value.
package units

class Dimension(@JvmField val value: Float)
