// Stand-in for a Bundle writer (E string list, C bundle, D string) and a composable h.
package Lf

import android.os.Bundle

object d_2 {
    @JvmStatic
    fun E(bundle: Bundle, key: String, value: List<String>) = bundle.putStringArrayList(key, ArrayList(value))

    @JvmStatic
    fun C(bundle: Bundle, key: String, value: Bundle?) = bundle.putBundle(key, value)

    @JvmStatic
    fun D(bundle: Bundle, key: String, value: String?) = bundle.putString(key, value)

    @JvmStatic
    fun h(renderer: Any?, node: Any?, composer: Any?, changed: Int) {}
}
