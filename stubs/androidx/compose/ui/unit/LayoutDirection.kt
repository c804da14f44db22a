// Stand-in for Compose's LayoutDirection (also named s1.m_2).
package androidx.compose.ui.unit

enum class LayoutDirection { Ltr, Rtl }
