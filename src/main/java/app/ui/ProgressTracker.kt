// UI helpers: a progress tracker that keeps the latest value, and a view with its owner.
package app.ui

import android.view.View

class ProgressTracker {
    val progress = Progress()

    class Progress {
        var value = 0f
            private set

        fun update(v: Float) {
            value = v
        }
    }
}

class ViewBridge(private val owner: Any?, val view: View) {
    fun owner(): Any? = owner
}
