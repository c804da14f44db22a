/*
 * Picks one of five composable bodies by caseIndex and feeds it the five untyped captures as that
 * body's inputs. Each case casts p1 to the composer and p2 to the changed bitmask, then either
 * skips its group or runs its body. Callback objects are kept in the composer's remembered slots
 * and rebuilt only when a watched input changes or the slot still holds EmptyKey.Empty. Cases 1
 * and 3 emit layout nodes directly through beginNode, createNode or useNode and the ComposeNode
 * setters, and must close each node with end(true) in the reverse of the order they were opened.
 */
package app.dispatch2


import effects.ActionHandler

import layout.BoxLayout
import layout.ColumnLayout
import layout.RowAlignment
import layout.RowLayout

import callbacks.ResultHolder

import android.app.Activity
import android.webkit.WebView

import com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.mraid.MraidActivity

import material.ButtonStyle
import material.IconData
import material.IconStyle
import material.ItemCallback
import material.ItemContent
import material.PlayerControls
import material.PlayerState
import material.ProgressIndicator
import material.ScreenState
import material.TextStyleScope

import runtime.ComposeState
import runtime.ComposeSupport
import runtime.EmptyKey
import runtime.UiComposer
import runtime.UiComposerImpl


import content.ContentState
import holders.StateHolder
import lambdas.ComposableBlock
import lambdas.ComposableLambdas
import graphics.ImageConfig

import ui.Alignments
import ui.ComposeFloat
import ui.ModifierCompanion
import ui.UiModifier

import node.ComposeNode

import helpers.Pigeon

import slots.ActionContent

import defaults.CardDefaults

import references.ClickAction
import references.SkipOrCloseReference

import text.TextAppearance

import values.ColorState
import values.SelectionState

import kotlin.reflect.KFunction

/**
 * Composable lambda whose body is selected by [caseIndex]; the captured values
 * are interpreted differently by each case.
 */
class ComposeRenderLambda(
    @JvmField val firstCapture: Any?,
    @JvmField val secondCapture: Any?,
    @JvmField val thirdCapture: Any?,
    @JvmField val fourthCapture: Any?,
    @JvmField val fifthCapture: Any?,
    @JvmField val caseIndex: Int,
) : (Any?, Any?) -> Any? {
    /**
     * p1 must be a UiComposerImpl and p2 a Number holding the changed bitmask, otherwise the casts
     * throw. Every branch returns Unit.
     */
    override fun invoke(p1: Any?, p2: Any?): Any {
        // Values 0 through 3 select their own bodies; any other value, including a negative one,
        // falls to the else branch, which reads the captures as player inputs.
        when (caseIndex) {
            // Case 0 reads firstCapture as ContentState, secondCapture as ContentController,
            // thirdCapture as ImageConfig, fourthCapture as StateHolder and fifthCapture as
            // RenderLambda; a capture of another type throws ClassCastException at its cast.
            0 -> {
                val composer = p1 as UiComposer
                val changed = (p2 as Number).toInt()
                val contentController = secondCapture as ContentController
                val contentState = firstCapture as ContentState
                // The body is skipped only when the low two bits of changed equal 2 and the
                // composer also allows skipping here. For example changed = 6 gives 6 and 3 = 2,
                // so skipping is possible, while changed = 1 gives 1 and always runs the body.
                val skipAll = (changed and 3) == 2 && (composer as UiComposerImpl).getSkipHere()
                if (skipAll) { composer.skipToGroupEnd() } else {
                    val composerImpl = composer as UiComposerImpl
                    // The non-short-circuit or makes both changedInstance calls run on every pass,
                    // so both instances are checked whatever the first result is.
                    val dirty = composerImpl.changedInstance(contentState) or
                            composerImpl.changedInstance(contentController)
                    val stateHolder = fourthCapture as StateHolder
                    var remembered = composerImpl.rememberedValue()
                    // The handler is rebuilt when either contentState or contentController is a
                    // different instance, or on first composition when the slot still holds
                    // EmptyKey.Empty. Otherwise the stored instance is reused.
                    if (dirty or (remembered === EmptyKey.Empty)) {
                        remembered = RenderCallback(stateHolder, contentState, contentController, 0)
                        composerImpl.updateRememberedValue(remembered)
                    }
                    // The RenderCallback passed here is the one held in the slot, so the effect
                    // gets the same object across recompositions until the handler is rebuilt.
                    ComposeSupport.effect(contentState, remembered as (Any?) -> Any?, composerImpl)
                    // ContentLambda variant 0 closes over the RenderLambda from fifthCapture and
                    // contentState, and ComposableLambdas.create wraps it under a fixed numeric
                    // key before it is passed along with the ImageConfig from thirdCapture.
                    com.bumptech.glide.c_2.a(
                        contentState, thirdCapture as ImageConfig,
                        ComposableLambdas.create(-497631156, ContentLambda(0, fifthCapture as RenderLambda, contentState), composerImpl), composerImpl, 384)
                }
                return Unit
            }
            // Case 1 reads firstCapture as the modifier, secondCapture as ComposeState,
            // thirdCapture as the main content, fourthCapture as ActionContent and fifthCapture as
            // a no-argument callback.
            1 -> {
                val composer = p1 as UiComposer
                val changed = (p2 as Number).toInt()
                val notSkippable = (changed and 3) != 2
                val forceFlag = changed and 1
                val composerImpl = composer as UiComposerImpl
                // shouldExecute gets bit 0 of changed as the force flag and whether the low two
                // bits differ from 2; when it returns false, the whole group is skipped.
                if (composerImpl.shouldExecute(forceFlag, notSkippable)) {
                    val modifier = firstCapture as UiModifier
                    val state = secondCapture as ComposeState
                    var remembered = composerImpl.rememberedValue()
                    // This remember has no keys, so the ActionHandler built from the first state is
                    // kept for the life of this slot, even if secondCapture later changes.
                    if (remembered === EmptyKey.Empty) {
                        remembered = ActionHandler(state, 5)
                        composerImpl.updateRememberedValue(remembered)
                    }
                    // The modifier from firstCapture and the remembered ActionHandler are passed
                    // to a_2.d, and the result is what gets materialized for the node below.
                    val rowModifier = androidx.compose.ui.layout.a_2.d(modifier, remembered as (Any?) -> Any?)
                    val mainContent = thirdCapture as ComposableBlock
                    val defContent = fourthCapture as ActionContent
                    val callback = fifthCapture as () -> Any?
                    val measurePolicy = BoxLayout.measurePolicy(Alignments.boxAlignment, true)
                    // The recompose scope's hashCode serves as the composite key hash and is
                    // compared below with the remembered value to decide whether to reapply it.
                    val compositeKeyHash = composerImpl.recomposeScope.hashCode()
                    val locals = composerImpl.localData()
                    val materialized = ComposeFloat.materialize(composerImpl, rowModifier)
                    val constructor = ComposeNode.factory
                    // Create the node while inserting, otherwise reuse the existing one
                    composerImpl.beginNode()
                    if (composerImpl.inserting) { composerImpl.createNode(constructor) } else { composerImpl.useNode() }
                    ComposeSupport.set(ComposeNode.setMeasurePolicy, measurePolicy, composerImpl)
                    ComposeSupport.set(ComposeNode.setLocals, locals, composerImpl)
                    val setCompositeKeyHash = ComposeNode.setCompositeKeyHash
                    // The hash is applied when the node is new or when the stored value differs
                    // from it; on a recomposition where the hash is unchanged, Pigeon.applyHash is
                    // not called.
                    if (composerImpl.inserting || composerImpl.rememberedValue() != compositeKeyHash) {
                        Pigeon.applyHash(compositeKeyHash, composerImpl, compositeKeyHash, setCompositeKeyHash)
                    }
                    ComposeSupport.set(ComposeNode.setModifier, materialized, composerImpl)
                    // Children are emitted while the node is open, mainContent first and then
                    // defContent with the callback, and end(true) afterwards closes the node
                    // opened by beginNode.
                    mainContent.invoke(composerImpl, 0)
                    defContent.render(callback, composerImpl, 6)
                    composerImpl.end(true)
                } else {
                    composerImpl.skipToGroupEnd()
                }
                return Unit
            }
            2 -> {
                // Case 2 reads firstCapture as MraidActivity, secondCapture as the ad content,
                // thirdCapture as act, fourthCapture as a ten-argument function and fifthCapture
                // as a composable that yields the content block.
                val act = thirdCapture as com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.mraid.k_2
                val composer = p1 as UiComposer
                val changed = (p2 as Number).toInt()
                if ((changed and 3) == 2 && (composer as UiComposerImpl).getSkipHere()) { composer.skipToGroupEnd() } else {
                    val adEventListener: Activity = firstCapture as MraidActivity
                    val adContent = secondCapture as com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.vast.render.ad.k_2
                    val mraidWebView: WebView = act.c
                    // getIntExtra returns the default 0 when the launching intent carries no
                    // CLOSE_DELAY_SECONDS extra, so delaySec is 0 in that case.
                    val delaySec = adEventListener.intent.getIntExtra(
                        "CLOSE_DELAY_SECONDS", 0)
                    val composerImpl = composer as UiComposerImpl
                    // Each remember in this case sits in its own startGroup and end(false) pair
                    // with a fixed key, so the three slots stay separate; every group must be
                    // closed before the next one is opened.
                    composerImpl.startGroup(-674019340)
                    var remembered = composerImpl.rememberedValue()
                    val empty = EmptyKey.Empty
                    if (remembered === empty) {
                        // This slot has no key, so the ResultHolder built on first composition is
                        // reused for as long as the slot lives.
                        remembered = ResultHolder(26)
                        composerImpl.updateRememberedValue(remembered)
                    }
                    val closeHandler = remembered as (Any?) -> Any?
                    composerImpl.end(false)
                    composerImpl.startGroup(-674017291)
                    val dirty = composerImpl.changedInstance(act)
                    var remembered2 = composerImpl.rememberedValue()
                    // The reference to onSkipOrClose is rebuilt when act is a different instance
                    // or on first composition, so the stored callback always targets the current
                    // act.
                    if (dirty or (remembered2 === empty)) {
                        val reference = SkipOrCloseReference(
                            0, act,
                            com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.mraid.k_2::class.java,
                            "onSkipOrClose", "onSkipOrClose()V", 0, 12)
                        composerImpl.updateRememberedValue(reference)
                        remembered2 = reference
                    }
                    val function = remembered2 as KFunction<*>
                    composerImpl.end(false)
                    val skipCallback = function as () -> Any?
                    val orientationState = fourthCapture as (Any?, Any?, Any?, Any?, Any?, Any?, Any?, Any?, Any?, Any?) -> Any?
                    val onActClick = com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.mraid.d_2.g
                    // fifthCapture is invoked as a composable with the composer and 0, and what it
                    // returns is used as the one-argument content passed to render.
                    val defContent = (fifthCapture as (Any?, Any?) -> Any?).invoke(composerImpl, 0) as (Any?) -> Any?
                    val defaultAction = CardDefaults.defaults(null, null, 0L, 0L, 0L, null, null, composerImpl, 255)
                    composerImpl.startGroup(-674006789)
                    var remembered3 = composerImpl.rememberedValue()
                    if (remembered3 === empty) {
                        // Like closeHandler, this value has no key and is created once per slot
                        // lifetime.
                        remembered3 = com.moloco.sdk.service_locator.j_2(5)
                        composerImpl.updateRememberedValue(remembered3)
                    }
                    val onDismiss = remembered3 as () -> Any?
                    composerImpl.end(false)
                    // closeHandler and onDismiss stay fixed for the slot's lifetime, while
                    // skipCallback follows act; every value reaches render in this positional
                    // order, so the order of arguments decides which parameter receives each one.
                    com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.webview.MraidAdScreen.render(
                        adEventListener, adContent, mraidWebView, delaySec, closeHandler, skipCallback,
                        orientationState, onActClick, defContent, defaultAction, onDismiss, composerImpl, 24576)
                }
                return Unit
            }
            // Case 3 accepts null start, end and center contents, but buttonStyle from
            // fourthCapture and textAppearance from fifthCapture must be non-null.
            3 -> {
                val composer = p1 as UiComposer
                val changed = (p2 as Number).toInt()
                val notSkippable = (changed and 3) != 2
                val forceFlag = changed and 1
                val composerImpl = composer as UiComposerImpl
                if (composerImpl.shouldExecute(forceFlag, notSkippable)) {
                    val modifier = ModifierCompanion.instance
                    val colMod = androidx.compose.foundation.layout.d_2.c(modifier, 1.0F)
                    val startContent = firstCapture as ((Any?, Any?) -> Any?)?
                    val endContent = secondCapture as ((Any?, Any?) -> Any?)?
                    val centerContent = thirdCapture as ((Any?, Any?) -> Any?)?
                    val buttonStyle = fourthCapture as ButtonStyle
                    val textAppearance = fifthCapture as TextAppearance
                    val measurePolicy = ColumnLayout.measurePolicy(RowAlignment.columnArrangement, Alignments.columnAlignment, composerImpl, 0)
                    val compositeKeyHash = composerImpl.recomposeScope.hashCode()
                    val locals = composerImpl.localData()
                    val materialized = ComposeFloat.materialize(composerImpl, colMod)
                    val constructor = ComposeNode.factory
                    // This opens the outer column node; the top row opened later is nested inside
                    // it, and each needs its own end(true).
                    composerImpl.beginNode()
                    if (composerImpl.inserting) { composerImpl.createNode(constructor) } else { composerImpl.useNode() }
                    val setMeasurePolicy = ComposeNode.setMeasurePolicy
                    ComposeSupport.set(setMeasurePolicy, measurePolicy, composerImpl)
                    val setLocals = ComposeNode.setLocals
                    ComposeSupport.set(setLocals, locals, composerImpl)
                    val setCompositeKeyHash = ComposeNode.setCompositeKeyHash
                    if (composerImpl.inserting || composerImpl.rememberedValue() != compositeKeyHash) {
                        Pigeon.applyHash(compositeKeyHash, composerImpl, compositeKeyHash, setCompositeKeyHash)
                    }
                    val setModifier = ComposeNode.setModifier
                    ComposeSupport.set(setModifier, materialized, composerImpl)
                    // Row arrangement depends on which of the start/end slots are present
                    val rowArrangement = if (startContent != null && endContent != null) RowAlignment.bothSides else if (startContent != null) RowAlignment.startOnly else RowAlignment.fallback
                    val topRowMod = androidx.compose.foundation.layout.d_2.c(modifier, 1.0F)
                    val topRowMeasurePolicy = RowLayout.measurePolicy(rowArrangement, Alignments.rowAlignment, composerImpl, 48)
                    val topRowKey = composerImpl.recomposeScope.hashCode()
                    val topRowData = composerImpl.localData()
                    val topRowMod2 = ComposeFloat.materialize(composerImpl, topRowMod)
                    // The top row reuses the constructor and the setters of the column node but
                    // has its own measure policy, locals and key hash.
                    composerImpl.beginNode()
                    if (composerImpl.inserting) { composerImpl.createNode(constructor) } else { composerImpl.useNode() }
                    ComposeSupport.set(setMeasurePolicy, topRowMeasurePolicy, composerImpl)
                    ComposeSupport.set(setLocals, topRowData, composerImpl)
                    if (composerImpl.inserting || composerImpl.rememberedValue() != topRowKey) {
                        Pigeon.applyHash(topRowKey, composerImpl, topRowKey, setCompositeKeyHash)
                    }
                    ComposeSupport.set(setModifier, topRowMod2, composerImpl)
                    // Each branch opens a replace group with its own key and closes it, so
                    // switching startContent between null and non-null changes which group is
                    // present.
                    if (startContent != null) {
                        composerImpl.startReplaceGroup(-516028300)
                        val startBlock = ComposableLambdas.create(-738208900, ItemContent(2, startContent), composerImpl)
                        // startContent is wrapped as ItemContent variant 2 and provided under
                        // textAppearance by TextStyleScope.provide.
                        TextStyleScope.provide(textAppearance, startBlock, composerImpl, 48)
                        composerImpl.end(false)
                    } else {
                        composerImpl.startReplaceGroup(-515838022)
                        composerImpl.end(false)
                    }
                    // Unlike the start slot, both end branches only open their group here and
                    // share the single end(false) that follows the if.
                    if (endContent == null) { composerImpl.startReplaceGroup(-515799087) } else {
                        composerImpl.startReplaceGroup(260455984); endContent.invoke(composerImpl, 0)
                    }
                    // The first end closes the end-slot replace group, and end(true) then closes
                    // the top-row node.
                    composerImpl.end(false)
                    composerImpl.end(true)
                    // With all three contents null only an empty group is emitted; if any one is
                    // present, a ProgressIndicator colored with buttonStyle.lineColor is shown
                    // under the row.
                    if (centerContent == null && startContent == null && endContent == null) {
                        composerImpl.startReplaceGroup(-250277930); composerImpl.end(false)
                    } else {
                        composerImpl.startReplaceGroup(-250360576); val color = buttonStyle.lineColor; ProgressIndicator.show(null, 0.0F, color, composerImpl, 0, 3); composerImpl.end(false)
                    }
                    // Closes the column node opened at the top of this case.
                    composerImpl.end(true)
                } else { composerImpl.skipToGroupEnd() }
                return Unit
            }
            else -> {
                val composer = p1 as UiComposer
                val changed = (p2 as Number).toInt()
                val playerState = firstCapture as ScreenState
                val notSkippable = (changed and 3) != 2
                val forceFlag = changed and 1
                val composerImpl = composer as UiComposerImpl
                if (composerImpl.shouldExecute(forceFlag, notSkippable)) {
                    // firstCapture is cast to ScreenState and then to PlayerState, so a
                    // ScreenState that is not a PlayerState throws here.
                    val ps = playerState as PlayerState
                    val titleCell = ps.currentValue()
                    // packed is read from the ColorState held in colorState during composition,
                    // and the icon data is read from iconState the same way below.
                    val soundState = (ps.colorState.value as ColorState).packed
                    val sliderPosition = ps.currentIndex()
                    // Both ItemCallback handlers are rebuilt whenever changed reports playerState
                    // as changed or their slot is empty; variant 1 becomes firstHandler and
                    // variant 2 the second handler.
                    val dirty = composerImpl.changed(playerState)
                    var remembered = composerImpl.rememberedValue()
                    val empty = EmptyKey.Empty
                    if (dirty or (remembered === empty)) {
                        remembered = ItemCallback(playerState, 1)
                        composerImpl.updateRememberedValue(remembered)
                    }
                    val firstHandler = remembered as (Any?) -> Any?
                    val dirty2 = composerImpl.changed(playerState)
                    var remembered2 = composerImpl.rememberedValue()
                    if (dirty2 or (remembered2 === empty)) {
                        remembered2 = ItemCallback(playerState, 2)
                        composerImpl.updateRememberedValue(remembered2)
                    }
                    // The player's current value, packed color, index and both handlers go first,
                    // followed by the captures in fixed positions: secondCapture as
                    // SelectionState, thirdCapture as IconStyle, fourthCapture as ButtonStyle and
                    // fifthCapture as ClickAction.
                    PlayerControls.render(titleCell, soundState, sliderPosition, firstHandler, remembered2 as (Any?) -> Any?, secondCapture as SelectionState, ps.config, thirdCapture as IconStyle, (ps.iconState.value as IconData), fourthCapture as ButtonStyle, fifthCapture as ClickAction, composerImpl, 0)
                } else { composerImpl.skipToGroupEnd() }
                return Unit
            }
        }
    }
}
