// Stand-in for Compose UI layout modifiers (a_2.d: onGloballyPositioned).
package androidx.compose.ui.layout

object a_2 {
    @JvmStatic
    fun d(modifier: ui.UiModifier, handler: (Any?) -> Any?): ui.UiModifier = modifier
}
