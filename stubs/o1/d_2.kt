// Stand-in for Compose's ParagraphIntrinsics (renamed): b measures the text, here its length.
package o1

import k1.e_2
import s1.c_2

class d_2(val text: String, style: g1.P_2, spans: List<Any?>, placeholders: List<Any?>, resolver: e_2, density: c_2) {
    fun b(): Float = text.length.toFloat()
}
