// Stand-in for a UI toolkit's insets tracker and its observers.
package insets

import graphics.InsetValues

interface InsetsObserver {
    var visibleInsets: InsetValues?
    var stableInsets: InsetValues?
    fun onInsetsChanged()
}

class InsetsTracker {
    @JvmField val listeners = ArrayList<InsetsObserver>()
    @JvmField var visibleInsets: InsetValues? = null
    @JvmField var stableInsets: InsetValues? = null
}
