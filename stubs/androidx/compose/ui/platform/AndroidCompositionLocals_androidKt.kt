// Stand-in for Compose's Android composition locals (b: LocalContext).
package androidx.compose.ui.platform

object AndroidCompositionLocals_androidKt {
    @JvmField val b = Any()
}
