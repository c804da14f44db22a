/*
 * Tests click handling in ControlsPanel on a Robolectric activity: the artwork overlay toggle, the
 * reset rows for audio and text tracks, the settings rows that open a window, and the show and
 * hide buttons. playerWith sets up a player whose track parameters already override and disable
 * types 1 and 3 and prefer French. Each reset test can then check that only its own type changed.
 * The command set passed to the player decides whether a reset may apply at all.
 */
package app.dispatch

import android.app.Activity
import android.view.View
import app.main.R
import media.MediaPlayerImpl
import mediatracks.TrackParams
import mediatracks.TrackParamsBuilder
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class SwitchClickListenerTest {
    private val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
    private val panel = ControlsPanel(activity).also { activity.setContentView(it) }

    /**
     * Type 1 and type 3 each get an override and are both disabled, so a reset of one type can be
     * told apart from the other.
     */
    private fun playerWith(commands: Set<Int>): MediaPlayerImpl {
        val params = TrackParamsBuilder().apply {
            overrides[1] = "audio track 2"
            overrides[3] = "subtitles fr"
            disabledTypes += setOf(1, 3)
            setPreferredLanguages(arrayOf("fr"))
            selectUndeterminedLanguage = true
        }
        return MediaPlayerImpl(activity, commands).apply { setTrackSelectionParameters(TrackParams(params)) }
    }

    @Test
    fun clickTogglesTheArtworkOverlay() {
        val overlay = ArtworkOverlayView(activity)
        // The overlay starts toggled on, and each click flips it.
        assertTrue(overlay.toggled)
        overlay.performClick()
        assertFalse(overlay.toggled)
        overlay.performClick()
        assertTrue(overlay.toggled)
    }

    @Test
    fun audioResetClearsTheChoiceAndShowsAutoInTheSettingsRow() {
        val player = playerWith(setOf(29))
        panel.player = player
        val row = View(activity)
        // Binding the reset row attaches the click listener, so the click below runs the type 1
        // reset through the panel's track adapter.
        panel.trackOptionsAdapter.bindResetRow(row)
        row.performClick()
        val params = player.getTrackSelectionParameters()
        assertNull(params.overrides[1])
        assertEquals(setOf(3), params.disabledTypes)
        assertEquals("subtitles fr", params.overrides[3])
        // After the reset, type 1 is enabled and has no override, type 3 keeps both, and the
        // settings row at position 1 shows "Auto".
        assertEquals("Auto", panel.settingsAdapter.subtexts[1])
    }

    @Test
    fun trackResetNeedsAPlayerWithTheTrackCommand() {
        val player = playerWith(emptySet())
        panel.player = player
        val before = player.getTrackSelectionParameters()
        SwitchClickListener(panel.trackOptionsAdapter, 1).onClick(null)
        // Without command 29 the click leaves the parameters as the very same instance and does
        // not touch the settings text.
        assertSame(before, player.getTrackSelectionParameters())
        assertEquals(null, panel.settingsAdapter.subtexts[1])
    }

    @Test
    fun textResetDropsLanguagePreferences() {
        val player = playerWith(setOf(29))
        panel.player = player
        val row = View(activity)
        TrackOptionsAdapter(panel, 3).bindResetRow(row)
        row.performClick()
        val params = player.getTrackSelectionParameters()
        assertNull(params.overrides[3])
        assertEquals("audio track 2", params.overrides[1])
        // A text reset also clears the language preferences set up in playerWith and sets the
        // selection flags to -3, while the audio override stays.
        assertEquals(-3, params.ignoredSelectionFlags)
        assertEquals(emptyList<String>(), params.preferredLanguages)
        assertFalse(params.selectUndeterminedLanguage)
    }

    @Test
    fun settingsRowOpensTheWindowForItsPosition() {
        val holder = OptionViewHolder(panel, View(activity))
        holder.bind(1)
        holder.itemView.performClick()
        // Position 1 opens the track options and position 0 the general options, both in the same
        // settings window.
        assertSame(panel.trackOptionsAdapter, panel.shownAdapter)
        assertTrue(panel.settingsWindow.isShowing)
        holder.bind(0)
        holder.itemView.performClick()
        assertSame(panel.optionsAdapter, panel.shownAdapter)
        holder.bind(-1)
        holder.itemView.performClick()
        // A position of -1 dismisses the window rather than showing an adapter.
        assertFalse(panel.settingsWindow.isShowing)
    }

    @Test
    fun showAndHideButtonsStartTheirAnimation() {
        panel.findViewById<View>(R.id.controls_show_button)!!.performClick()
        // Each button starts only its own animator.
        assertTrue(panel.showAnimator.isStarted)
        assertFalse(panel.hideAnimator.isStarted)
        // The show animation is ended first, so the hide click does not start while it is still
        // running.
        panel.showAnimator.end()
        panel.findViewById<View>(R.id.controls_hide_button)!!.performClick()
        assertTrue(panel.hideAnimator.isStarted)
    }
}
