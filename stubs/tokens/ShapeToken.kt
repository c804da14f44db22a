// Stand-in for Material shape tokens.
package tokens

enum class ShapeToken { Default }
