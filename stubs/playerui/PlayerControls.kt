// Stand-ins for the second media UI library copy's player controls, settings row holder and track
// adapter: the same controls as the app's ControlsPanel, under that copy's member names.
package playerui

import android.content.Context
import android.view.View
import app.dispatch.ControlsPanel

open class PlayerControls(context: Context) : ControlsPanel(context) {
    val trackAdapter get() = trackOptionsAdapter

    companion object {
        @JvmStatic
        fun onControlClick(controls: PlayerControls) = controls.resetTimeout()
    }
}

open class SettingsViewHolder(val controls: PlayerControls, private val position: Int) {
    fun getAdapterPosition() = position
}

open class TrackSelectionAdapter(val controls: PlayerControls)
