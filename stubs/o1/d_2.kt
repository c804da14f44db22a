// Stand-in for Compose's ParagraphIntrinsics (renamed): b measures the text, here its length.
package o1

import k1.e_2
import s1.c_2

class d_2(val text: String, val style: g1.P_2, val spans: List<Any?>, val placeholders: List<Any?>, val resolver: e_2, val density: c_2) {
    fun b(): Float = text.length.toFloat()
}
