// Stand-in for Compose's ImageVector.
package androidx.compose.ui.graphics.vector

class ImageVector(val name: String)
