// Stand-in for a lazy layout item whose pending node (j) is invalidated.
package androidx.compose.foundation.lazy.layout

class b_2 {
    @JvmField var j: Any? = null
}
