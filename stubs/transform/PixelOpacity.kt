// Stand-in for the image loader's pixel opacity.
package transform

enum class PixelOpacity { UNCHANGED, TRANSLUCENT, OPAQUE }
