// Stand-in for image composables.
package Y

object m_2 {
    @JvmStatic
    fun a(source: Any?, config: Any?, composer: Any?, changed: Int) {}
}

open class s_2 {
    open fun b(drawable: android.graphics.drawable.Drawable, composer: Any?, changed: Int) {}
}
