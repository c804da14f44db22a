/*
 * Routes a click to one of many handlers, chosen by the integer kind given at construction, with
 * target holding the object that handler acts on. Each branch casts target to the type its kind
 * expects, so a mismatched pair throws ClassCastException when the click arrives. The track
 * branches read the player's current track selection parameters, rebuild them through a builder
 * with some per-type settings reset, set them back on the player and dismiss the settings window.
 * Kinds 0–4 and 16–20 hold their own logic; the other kinds forward the click to a static method
 * of the target's class.
 */
package app.dispatch

import android.view.View

import base.CommandAwarePlayer
import callbacks.Action

import com.applovin.mediation.nativeAds.MaxNativeAd
import com.applovin.mediation.nativeAds.MaxNativeAdView
import com.bytedance.sdk.openadsdk.activity.single.TTWebsiteActivity
import com.bytedance.sdk.openadsdk.common.eum
import com.mbridge.msdk.config.dynamic.baseview.ComponentButton
import com.mbridge.msdk.config.dynamic.baseview.ComponentFrameLayout
import com.mbridge.msdk.config.dynamic.baseview.ComponentGridView
import com.mbridge.msdk.config.dynamic.baseview.ComponentHorizontalScrollView
import com.mbridge.msdk.config.dynamic.baseview.ComponentImageView
import com.mbridge.msdk.config.dynamic.baseview.ComponentInduceClickView
import com.mbridge.msdk.config.dynamic.baseview.ComponentLinearLayout
import com.mbridge.msdk.config.dynamic.baseview.ComponentListView
import com.mbridge.msdk.config.dynamic.baseview.ComponentRelativeLayout
import com.mbridge.msdk.config.dynamic.baseview.cusview.MoreOfferContainerView
import com.mbridge.msdk.config.dynamic.baseview.cusview.SoundImageView

import io.intercom.android.sdk.activities.IntercomCarouselActivity

import media.MediaPlayerImpl
import mediatracks.TrackParams
import mediatracks.TrackParamsBuilder
import playback.PlaybackPlayerImpl
import playerui.PlayerControls
import playerui.SettingsViewHolder
import playerui.TrackSelectionAdapter
import trackselection.SelectionParams
import trackselection.SelectionParamsBuilder

/**
 * target and kind never change after construction. Every branch casts target to a non-null type
 * except kind 12, so a null target throws for any other kind.
 */
class SwitchClickListener(@JvmField val target: Any?, @JvmField val kind: Int) : View.OnClickListener {

    override fun onClick(view: View?) {
        when (kind) {
            // Writes the negation of the current toggled value through setToggled, so each click
            // flips the state once.
            0 -> { val overlay = target as ArtworkOverlayView; overlay.setToggled(!overlay.toggled) }
            1 -> {
                val controls = (target as TrackOptionsAdapter).owner
                val player = controls.player
                // The change is applied only when a player is set and it reports command 29 as
                // available. Otherwise the click does nothing and the settings window stays open.
                if (player != null && (player as CommandAwarePlayer).isCommandAvailable(29)) {
                    val parameters = (controls.player as MediaPlayerImpl).getTrackSelectionParameters()
                    val currentPlayer = controls.player
                    // The builder starts from the current parameters, so other settings carry
                    // over. Only the type-1 overrides and the type-1 disabled state are reset
                    // before the rebuilt TrackParams is set on the player.
                    val builder = TrackParamsBuilder(parameters)
                    builder.clearTypeOverrides(1)
                    builder.resetTypeDisabled(1)
                    val updated = TrackParams(builder)
                    (currentPlayer as MediaPlayerImpl).setTrackSelectionParameters(updated)
                    val adapter = controls.settingsAdapter
                    // Row 1 of the settings list gets a fixed string resource as its subtext so
                    // the row matches the reset. Nothing here notifies the adapter of the change.
                    adapter.subtexts[1] = controls.resources.getString(2131886257)
                    controls.settingsWindow.dismiss()
                }
            }
            2 -> {
                val holder = target as OptionViewHolder
                val controls = holder.owner
                // The bound position picks the next menu: 0 opens the options list and 1 opens the
                // track options, both anchored on anchorView. Any other value, including
                // RecyclerView's NO_POSITION of -1 for an unbound holder, just dismisses the
                // window.
                val position = holder.getBindingAdapterPosition()
                val anchor = controls.anchorView
                when (position) {
                    0 -> controls.showSettingsWindow(controls.optionsAdapter, anchor)
                    1 -> controls.showSettingsWindow(controls.trackOptionsAdapter, anchor)
                    else -> controls.settingsWindow.dismiss()
                }
            }
            3 -> {
                val controls = (target as TrackOptionsAdapter).owner
                val player = controls.player
                if (player != null && (player as CommandAwarePlayer).isCommandAvailable(29)) {
                    val parameters = (controls.player as MediaPlayerImpl).getTrackSelectionParameters()
                    val currentPlayer = controls.player
                    val builder = TrackParamsBuilder(parameters)
                    // Unlike kind 1, track type 3 is not re-enabled. ignoredSelectionFlags is set
                    // to -3, which in two's complement has every bit set except bit 1. Preferred
                    // languages are emptied and undetermined-language selection is turned off.
                    builder.clearTypeOverrides(3)
                    builder.ignoredSelectionFlags = -3
                    builder.setPreferredLanguages(arrayOf<String>())
                    builder.selectUndeterminedLanguage = false
                    val updated = TrackParams(builder)
                    (currentPlayer as MediaPlayerImpl).setTrackSelectionParameters(updated)
                    controls.settingsWindow.dismiss()
                }
            }
            4 -> {
                val panel = target as ControlsPanel
                // resetTimeout runs before the id check, so a click from a view that matches
                // neither id still restarts the timeout.
                panel.resetTimeout()
                // view is force-unwrapped, so a null view throws NullPointerException here. The
                // view id picks showAnimator or hideAnimator; any other id starts neither.
                if (view!!.id == 2131362083) {
                    panel.showAnimator.start()
                } else if (view.id == 2131362082) {
                    panel.hideAnimator.start()
                }
            }
            // Kinds 5–15 pass the target, and the clicked view where the method takes one, to a
            // static method of the target's own class.
            5 -> MaxNativeAdView.b(target as MaxNativeAd, view)
            6 -> TTWebsiteActivity.a(target as TTWebsiteActivity, view)
            7 -> eum.a(target as eum, view)
            8 -> (target as com.facebook.internal.Q_2).cancel()
            9 -> (target as com.facebook.login.i_2).D()
            10 -> MoreOfferContainerView.c(target as MoreOfferContainerView, view)
            11 -> SoundImageView.b(target as SoundImageView, view)
            // A null target is allowed here: the safe call skips the invoke and the click is
            // ignored.
            12 -> { val action = target as Action?; action?.invoke() }
            13 -> (target as com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.ui.f_2).a
                .a("https://cdn-f.adsmoloco.com/moloco-cdn/privacy.html")
            14 -> com.vungle.ads.internal.ui.view.n.a(target as com.vungle.ads.internal.ui.view.n, view)
            15 -> IntercomCarouselActivity.G(target as IntercomCarouselActivity, view)
            // The view is not passed on; onControlClick receives only the controls.
            16 -> PlayerControls.onControlClick(target as PlayerControls)
            17 -> {
                val controls = (target as TrackSelectionAdapter).controls
                val player = controls.player
                // Kinds 17 and 19 check only that a player is set, with no command-availability
                // check, and they cast to PlaybackPlayerImpl instead of MediaPlayerImpl.
                if (player != null) {
                    val parameters = (player as PlaybackPlayerImpl).getTrackSelectionParameters()
                    val currentPlayer = controls.player
                    val builder = SelectionParamsBuilder(parameters)
                    builder.clearTypeOverrides(1)
                    builder.resetTypeDisabled(1)
                    val updated = SelectionParams(builder)
                    (currentPlayer as PlaybackPlayerImpl).setTrackSelectionParameters(updated)
                    val adapter = controls.settingsAdapter
                    adapter.subtexts[1] = controls.resources.getString(2131886257)
                    controls.settingsWindow.dismiss()
                }
            }
            18 -> {
                val holder = target as SettingsViewHolder
                val controls = holder.controls
                // Uses getAdapterPosition and routes like kind 2, with position 1 opening
                // trackAdapter.
                val position = holder.getAdapterPosition()
                val anchor = controls.anchorView
                when (position) {
                    0 -> controls.showSettingsWindow(controls.optionsAdapter, anchor)
                    1 -> controls.showSettingsWindow(controls.trackAdapter, anchor)
                    else -> controls.settingsWindow.dismiss()
                }
            }
            19 -> {
                val controls = (target as TrackSelectionAdapter).controls
                val player = controls.player
                if (player != null) {
                    val parameters = (player as PlaybackPlayerImpl).getTrackSelectionParameters()
                    val currentPlayer = controls.player
                    val builder = SelectionParamsBuilder(parameters)
                    builder.clearTypeOverrides(3)
                    // Sets the same flag mask as kind 3 but leaves preferred languages and
                    // undetermined-language selection unchanged.
                    builder.ignoredSelectionFlags = -3
                    val updated = SelectionParams(builder)
                    (currentPlayer as PlaybackPlayerImpl).setTrackSelectionParameters(updated)
                    controls.settingsWindow.dismiss()
                }
            }
            // Same steps as kind 4, including the forced unwrap of view.
            20 -> {
                val panel = target as ControlsPanel
                panel.resetTimeout()
                if (view!!.id == 2131362083) {
                    panel.showAnimator.start()
                } else if (view.id == 2131362082) {
                    panel.hideAnimator.start()
                }
            }
            // Kinds 21–28 each pass target and view to static a on the matching component class.
            // Every other kind, including negative values and values above 28, falls to the
            // ComponentRelativeLayout cast in the else branch.
            21 -> ComponentButton.a(target as ComponentButton, view)
            22 -> ComponentFrameLayout.a(target as ComponentFrameLayout, view)
            23 -> ComponentGridView.a(target as ComponentGridView, view)
            24 -> ComponentHorizontalScrollView.a(target as ComponentHorizontalScrollView, view)
            25 -> ComponentImageView.a(target as ComponentImageView, view)
            26 -> ComponentInduceClickView.a(target as ComponentInduceClickView, view)
            27 -> ComponentLinearLayout.a(target as ComponentLinearLayout, view)
            28 -> ComponentListView.a(target as ComponentListView, view)
            else -> ComponentRelativeLayout.a(target as ComponentRelativeLayout, view)
        }
    }
}
