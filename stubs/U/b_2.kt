// Stand-in for Compose text context menu helper.
package U

object b_2 {
    @JvmStatic
    fun a(scope: Any?, context: android.content.Context, editable: Boolean, text: Any?, range: Long) {}
}
