package app.dispatch

import android.animation.ObjectAnimator
import android.content.Context
import android.graphics.SurfaceTexture
import android.view.Surface
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.PopupWindow
import app.main.R

/**
 * The player's controls: the show and hide buttons with their animations and timeout, and the
 * settings window with its rows (0 playback speed, 1 audio track) and option lists.
 */
open class ControlsPanel(context: Context) : FrameLayout(context) {
    var player: Any? = null
    val settingsAdapter = SettingsAdapter(arrayOf("Speed", "Audio"), arrayOf("1x", null))
    val optionsAdapter = SettingsAdapter(arrayOf("0.5x", "1x", "2x"), arrayOfNulls(3))
    val trackOptionsAdapter = TrackOptionsAdapter(this, 1)
    val settingsWindow = PopupWindow(FrameLayout(context), LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, true)
    var anchorView: View = this

    // The adapter the settings window shows now.
    var shownAdapter: Any? = null
        private set
    val showAnimator: ObjectAnimator = ObjectAnimator.ofFloat(this, "alpha", 0f, 1f)
    val hideAnimator: ObjectAnimator = ObjectAnimator.ofFloat(this, "alpha", 1f, 0f)
    var timeoutMs = 3000L
    private val hideAction = Runnable { hideAnimator.start() }

    init {
        for (buttonId in intArrayOf(R.id.controls_show_button, R.id.controls_hide_button)) {
            addView(View(context).apply {
                id = buttonId
                setOnClickListener(SwitchClickListener(this@ControlsPanel, 4))
            })
        }
    }

    /** Restarts the countdown after which the controls hide. */
    fun resetTimeout() {
        removeCallbacks(hideAction)
        postDelayed(hideAction, timeoutMs)
    }

    fun showSettingsWindow(adapter: Any, anchor: View) {
        shownAdapter = adapter
        settingsWindow.showAsDropDown(anchor)
    }
}

/** Rows of the settings window: a main text and a subtext each. */
class SettingsAdapter(val texts: Array<String>, val subtexts: Array<String?>)

/** The options of one track type (1 audio, 3 text); its first row resets the choice to automatic. */
open class TrackOptionsAdapter(val owner: ControlsPanel, val trackType: Int) {
    fun bindResetRow(row: View) = row.setOnClickListener(SwitchClickListener(this, if (trackType == 3) 3 else 1))
}

/** A row of the settings list; a click opens the option list of its position. */
open class OptionViewHolder(val owner: ControlsPanel, val itemView: View) {
    private var position = -1

    init {
        itemView.setOnClickListener(SwitchClickListener(this, 2))
    }

    fun bind(position: Int) { this.position = position }
    fun getBindingAdapterPosition() = position
}

/** Artwork over the video surface, shown or hidden by a click; renews the video surface on demand. */
open class ArtworkOverlayView(context: Context) : FrameLayout(context) {
    val artwork = ImageView(context).also { addView(it) }
    var surfaceTexture: SurfaceTexture? = null
    var surface: Surface? = null
        private set

    init {
        setOnClickListener(SwitchClickListener(this, 0))
    }

    val toggled: Boolean get() = artwork.visibility == View.VISIBLE

    fun setToggled(toggled: Boolean) {
        artwork.visibility = if (toggled) View.VISIBLE else View.GONE
    }

    /** Releases the old surface and makes one for the current texture, if any. */
    fun refreshSurfaceTexture() {
        surface?.release()
        surface = surfaceTexture?.let { Surface(it) }
    }
}

/** The list of the ad waterfall; redrawn when its entries change. */
class MaxAdWaterfallView(context: Context) : View(context)

/** Receives the result of a bulk selection action and hands it on. */
class BulkActionReceiver(private val onAction: (Boolean) -> Unit) {
    fun onReceive(selected: Boolean) = onAction(selected)
}
