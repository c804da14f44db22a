// Stand-in for Compose's overscroll: the factory local, the node and the edge effect it makes.
package overscroll

import android.content.Context
import nodes.Local

class OverscrollFactory(val context: Context, val density: Float, val glowColor: Long, val drawPadding: Any?)

class EdgeEffectOverscroll(val context: Context, val density: Float, val glowColor: Long, val drawPadding: Any?)

object OverscrollLocals {
    val localFactory = Local<OverscrollFactory?>(null)
}

class OverscrollNode {
    var factory: OverscrollFactory? = null
    var effect: EdgeEffectOverscroll? = null
}
