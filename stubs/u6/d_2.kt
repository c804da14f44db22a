// Stand-in for a px-to-dp helper (g).
package u6

import android.content.res.Resources

object d_2 {
    @JvmStatic
    fun g(px: Int): Int = (px / Resources.getSystem().displayMetrics.density).toInt()
}
