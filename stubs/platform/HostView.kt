// Stand-ins for the UI toolkit's host view (hover events, semantics) and the engine's method result.
package platform

import android.view.MotionEvent

open class HostView {
    var hoverExitScheduled = false
    var lastHoverEvent: MotionEvent? = null
    fun sendHoverEvent(event: MotionEvent) {}
}

open class SemanticsCoordinator(val view: Owner) {
    var checkScheduled = false
    fun checkForSemanticsChanges() {}

    fun interface Owner {
        fun measureAndLayout(sendPointerUpdate: Boolean)
    }
}

typealias MethodResult = io.flutter.plugin.common.MethodChannel.Result

// The player's surface host: binding a view adds the listener to its holder.
open class SurfaceHost {
    var surfaceView: android.view.SurfaceView? = null

    companion object {
        @JvmStatic
        fun bindSurface(host: SurfaceHost?, view: android.view.SurfaceView?, listener: android.view.SurfaceHolder.Callback?) {
            host!!.surfaceView = view
            view?.holder?.addCallback(listener)
        }
    }
}
