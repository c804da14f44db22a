/*
 * Runs one of many unrelated one-argument actions, chosen by an integer tag fixed at construction.
 * invoke casts the stored payload and the call argument to the types that tag expects. It then
 * draws, writes state, launches coroutines, configures a retry builder or transforms a value.
 * FlingHandler creates a tag-0 instance around itself, and a tag-8 instance holds another
 * DispatchingAction as its payload, so calls can chain. Both secondary constructors reduce to the
 * (payload, tag) primary one, so argument order differs between call sites.
 */
package app.ui.actions

import shared.AnimatedValue
import app.ads.render.Retryable

import app.nav.state.NavStateSaver

import retry.RetryBackoff
import retry.RetryDelay
import retry.RetryStrategy
import retry.RetryBuilder

import text.CursorType
import text.DragRange

import node.ModifierNode
import node.NodeLocals

import android.app.Dialog
import android.content.Context
import android.graphics.drawable.Drawable
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout

import androidx.compose.ui.platform.AndroidCompositionLocals_androidKt
import androidx.lifecycle.M_2

import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

import com.ironsource.z8_2
import com.moloco.sdk.internal.MolocoLogger
import com.moloco.sdk.internal.publisher.O_2
import com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.X_2

import material.EntryKey
import material.PaintingState
import material.PopupDialog
import material.PressJob
import material.PressNode
import material.ScaleMath
import material.ShapeKey
import material.ShapeResolver
import material.ValueEntry

import runtime.ScopeReceiver

import annotated.AnnotatedRange
import annotated.ClickableLink
import annotated.LinkStyles
import annotated.RangeItem
import annotated.UrlLink
import base.Tagged
import cache.DrawCache
import consumers.ContextConsumer
import drawing.PaintScope
import effects.DisposeHandle
import geometry.Bounds
import geometry.Position
import geometry.Sizes
import graphics.BitmapImage
import graphics.CanvasInterop
import graphics.LayerScope
import graphics.PathOutlines
import graphics.PathRects
import graphics.Paths
import grid.ComponentGrid
import hooks.Subscription
import menu.MenuScope
import numbers.Rounding
import packing.Offsets
import requests.RequestClient
import selection.HandleAnchor
import selection.HandleInfo
import selection.HandleKeys
import selection.HashtagHandler
import semantics.SemanticsConfig
import semantics.SemanticsProperties
import semantics.SemanticsReceiver
import textmenu.MenuDataNode
import textmenu.MenuProviderNode
import tokens.ShapeToken
import tracking.TrackerContext
import units.Dimension

import kotlin.coroutines.Continuation

/**
 * The payload's meaning depends entirely on tag. Any tag above 28, or a negative one, falls to the
 * else branch and is treated as link styling.
 */
@Suppress("UNCHECKED_CAST")
class DispatchingAction(@JvmField val payload: Any?, @JvmField val tag: Int) : Function1<Any?, Any?> {

    // The third argument is not stored.
    constructor(tag: Int, payload: Any?, extra: Any?) : this(payload, tag)

    /**
     * The source argument is dropped. The adapter becomes the payload and the tag is fixed at 19,
     * so invoke always takes the branch that passes p1 and this adapter to a static call.
     */
    constructor(
        source: com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.vast.t_2,
        adapter: com.moloco.sdk.common_adapter_internal.a_2,
    ) : this(adapter, 19)

    /**
     * Each branch hard-casts payload and p1. A mismatch between tag and argument types throws
     * ClassCastException at the first cast. Side-effect branches return Unit, and the rest return
     * the computed value.
     */
    override fun invoke(p1: Any?): Any? {
        when (tag) {
            0 -> {
                // Scroll logic
                val handler = payload as FlingHandler
                val deltaProvider = p1 as Float
                val state = handler.scrollState

                // Converts a pixel delta into a whole number of items. For example, a span of 100
                // and a delta of 230 give 2.3 before rounding. A span of 0 yields a step of 0 and
                // avoids dividing by zero.
                val delta = Rounding.toNearestInt(
                    if (state.itemSpan() != 0) deltaProvider / state.itemSpan() else 0.0f
                )
                val newPosition = state.coerceIndex(state.currentIndex() + delta)
                state.targetIndex.set(newPosition)
                return Unit
            }
            1 -> {
                val vm = payload as HashtagHandler
                val receiver = p1 as SemanticsReceiver
                val key = HandleKeys.HANDLE_INFO
                // The handle info is rebuilt on every call, so its position tracks
                // vm.handlePosition() each time the semantics are written.
                val info = HandleInfo(CursorType.Cursor, vm.handlePosition(), HandleAnchor.Middle, true)
                (receiver as SemanticsConfig).set(key, info)
                return Unit
            }
            2 -> {
                val rangeHolder = payload as DragRange
                val delta = p1 as Float

                val position = rangeHolder.offset
                val maxPos = position.read() + delta
                // Clamps the delta so the offset stays within 0 and limit. For example, offset 90,
                // limit 100 and delta 20 give maxPos 110, so safeDelta is 10 and the offset ends
                // at 100. Offset 5 with delta -8 gives safeDelta -5 and ends at 0. The clamped
                // amount is returned so the caller learns how much was consumed.
                val safeDelta = when {
                    maxPos > rangeHolder.limit.read() -> rangeHolder.limit.read() - position.read()
                    maxPos < 0f -> -position.read()
                    else -> delta
                }
                position.write(position.read() + safeDelta)
                return safeDelta
            }
            3 -> {
                val conv = payload as io.intercom.android.sdk.m5.conversation.usecase.b_2
                return conv.invoke()
            }
            4 -> { // Redraw Drawable layer
                val drawable = payload as Drawable
                val drawScope = p1 as PaintScope
                val canvas = drawScope.drawContext().canvas()

                // The size is a packed Long. The upper 32 bits hold the width's float bits and the
                // lower 32 bits hold the height's. Both are truncated to Int for the drawable's
                // bounds.
                drawable.setBounds(
                    0,
                    0,
                    Float.fromBits((drawScope.size() shr 32).toInt()).toInt(),
                    Float.fromBits((drawScope.size() and 0xFFFFFFFFL).toInt()).toInt(),
                )
                drawable.draw(CanvasInterop.nativeCanvas(canvas))
                return Unit
            }
            5 -> {
                return (payload as ComponentGrid).itemAt(p1 as Int)
            }
            6 -> {
                // Context menu interaction
                val modifier = payload as MenuProviderNode
                val controller = p1 as MenuScope
                // The second argument is the composition-local value read from the node, taken at
                // the moment the menu is shown.
                modifier.onShow(controller, NodeLocals.current(modifier, AndroidCompositionLocals_androidKt.b))
                return Unit
            }
            7 -> {
                // Invoke with context
                val ctx = payload as MenuScope
                // Runs the supplied block with the stored scope as its receiver argument. The
                // block's result is discarded.
                val lambda = p1 as (MenuScope) -> Any?
                lambda.invoke(ctx)
                return Unit
            }
            8 -> {
                // Cast nodes traversal
                val controller = payload as DispatchingAction
                // A null node also fails the MenuDataNode check below and throws.
                val rawNode = p1 as ModifierNode?

                if (rawNode !is MenuDataNode) {
                    throw IllegalStateException("TextContextMenuDataNode.TraverseKey key must only be attached to instances of TextContextMenuDataNode.")
                }
                controller.invoke(rawNode.menuData)
                // Only reached when the node held menu data. That data has already been passed to
                // the wrapped action before true is returned.
                return true
            }
            9 -> {
                val args = payload as Subscription
                val scope = p1 as ScopeReceiver
                // The result is a DisposeHandle built from the subscription with tag 6.
                return DisposeHandle(args, 6)
            }
            10 -> {
                val resolver = payload as ContextConsumer
                val intentHelper = p1 as TrackerContext?
                resolver.accept(intentHelper)
                return Unit
            }
            11 -> {
                return com.ironsource.sdk.controller.v_2.e(payload as com.ironsource.sdk.controller.v_2, p1 as z8_2)
            }
            12 -> {
                val sender = payload as com.moloco.sdk.acm.db.f_2
                val continuation = p1 as Continuation<Any?>
                return com.facebook.appevents.o_2.a(sender, continuation)
            }
            13 -> {
                // Button click assignment
                val serviceManager = payload as O_2
                val trackerCallback = p1 as com.moloco.sdk.xenoss.sdkdevkit.android.core.services.d_2
                serviceManager.u.a(trackerCallback)
                return Unit
            }
            14 -> {
                val executor = payload as com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.ui.n
                val trackerCallback = p1 as com.moloco.sdk.xenoss.sdkdevkit.android.core.services.d_2
                executor.a(trackerCallback)
                return Unit
            }
            15 -> {
                // Tile the bitmap over the whole canvas
                val brush = payload as BitmapImage
                val scope = p1 as PaintScope
                val bmp = brush.bitmap

                // Tiles start at the origin and advance by the bitmap's own size until they pass
                // the canvas edge. For example, a 100-wide bitmap on a 250-wide canvas is drawn at
                // x 0, 100 and 200, and the last column overhangs the edge.
                val width = bmp.width.toFloat()
                val height = bmp.height.toFloat()
                val canvasWidth = Sizes.width(scope.size())
                val canvasHeight = Sizes.height(scope.size())

                var x = 0f
                while (x < canvasWidth) {
                    var y = 0f
                    while (y < canvasHeight) {
                        scope.drawImage(brush, Offsets.pack(x, y))
                        y += height
                    }
                    x += width
                }
                return Unit
            }
            16 -> {
                val viewModel = payload as com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.b_2
                val link = p1 as String

                val mraidHandler = viewModel.e
                val event = com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.mraid.l_2.ClickThrough
                // The ClickThrough event is launched as a coroutine first. The link is then passed
                // to d only when d is non-null.
                mraidHandler.b.launch(block = M_2(mraidHandler, event, null, 20))
                mraidHandler.d?.a(link)
                return Unit
            }
            17 -> {
                val client = payload as RequestClient
                val helper = p1 as RetryBuilder

                // Branches 17 and 18 configure the builder identically: zero delay, backoff
                // enabled, strategy 0 and a cap of 10 retries. They differ only in the numbers
                // given to NavStateSaver and Retryable and in which payload the retry callback
                // receives.
                val condition = NavStateSaver(23)
                helper.delay = RetryDelay(0, condition)
                helper.backoff = RetryBackoff(true)
                val strategy = RetryStrategy(0)
                helper.maxRetries = 10
                helper.strategy = strategy
                helper.onRetry = Retryable(client, 13)
                return Unit
            }
            18 -> {
                val component = payload as com.moloco.sdk.internal.services.bidtoken.x_2
                val builder = p1 as RetryBuilder

                val condition = NavStateSaver(24)
                builder.delay = RetryDelay(0, condition)
                builder.backoff = RetryBackoff(true)
                val strategy = RetryStrategy(0)
                builder.maxRetries = 10
                builder.strategy = strategy
                builder.onRetry = Retryable(component, 14)
                return Unit
            }
            19 -> {
                // This is the branch selected by the two-argument secondary constructor.
                return com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.vast.t_2.a(
                    p1 as List<Any?>,
                    payload as com.moloco.sdk.common_adapter_internal.a_2
                )
            }
            20 -> {
                val countdown = payload as com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.vast.render.linear.f_2
                val isAutoPlay = p1 as Boolean
                val timer = countdown.y

                // When autoplay is true, the timer restarts with its remaining value, but only if
                // that value is above zero. Otherwise the running job is cancelled and a new
                // remaining value is pushed into the flow instead.
                if (isAutoPlay) {
                    if (timer.remaining.toUInt() > 0u) {
                        timer.start(timer.remaining.toUInt().toLong())
                    }
                } else {
                    MolocoLogger.info("LinearGoNextActionImpl", "Canceling timer")
                    (timer.job as Job?)?.cancel(null)
                    // When m is true and n_2 is positive, the value is n_2 minus 10, so an n_2 of
                    // 30 gives 20. Otherwise A is used unchanged.
                    val remaining = if (countdown.m.value && countdown.n_2 > 0) {
                        countdown.n_2 - 10
                    } else {
                        countdown.A
                    }
                    val flow = countdown.k
                    flow.update(
                        null,
                        com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.vast.render.v_2(remaining.toLong())
                    )
                }
                return Unit
            }
            21 -> {
                val view = payload as View
                val context = p1 as Context
                val newContainer = FrameLayout(context)
                // MATCH_PARENT both ways makes the view fill the new
                // container. addView throws IllegalStateException if the view already has a
                // parent.
                newContainer.addView(view, ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT))
                // The container is returned unattached, and the caller must add it to a hierarchy.
                return newContainer
            }
            22 -> {
                // Send rendering error alerts
                val callbackObj: com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.c_2 = payload as X_2
                val data = p1 as com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.errors.d_2
                callbackObj.adShowListener?.b(com.bumptech.glide.c_2.c(data))
                return Unit
            }
            23 -> {
                val node = payload as PressNode
                val position = p1 as Position
                // The press handling runs in the node's own coroutine scope, so it lives only as
                // long as that scope.
                node.nodeScope().launch(block = PressJob(node, position, null, 1))
                return Unit
            }
            24 -> {
                val descriptor = payload as Tagged
                val receiver = p1 as SemanticsReceiver
                // The tag must be a String, and any other type throws ClassCastException.
                SemanticsProperties.setLabel(descriptor.tag as String, receiver)
                return Unit
            }
            25 -> {
                val config = payload as PaintingState
                val drawScope = p1 as DrawCache
                val expectingHeight = (config.thickness.current() as Dimension).value
                // Converts the thickness from density-independent units to pixels. For example,
                // density 2.0 and thickness 1 give a threshold of 2 pixels.
                val threshold = drawScope.density() * expectingHeight

                val clipPath = Paths.create()
                val shape = config.shape
                // An explicit shape on the config wins. Otherwise the shape is resolved from the
                // composition local, using the default token.
                PathOutlines.addOutline(
                    clipPath,
                    (shape ?: ShapeResolver.resolve(
                        NodeLocals.current(config, ShapeResolver.localShapes) as ShapeKey,
                        ShapeToken.Default
                    )).createOutline(drawScope.host.size(), drawScope.host.layoutDirection, drawScope)
                )
                val stripPath = Paths.create()
                // The rectangle is a strip along the bottom edge, spanning the full width and
                // threshold pixels tall. With a height of 48 and a threshold of 2, it runs from y
                // 46 to 48.
                PathRects.addRect(
                    stripPath,
                    Bounds(
                        0.0f,
                        Float.fromBits((drawScope.host.size() and 0xFFFFFFFFL).toInt()) - threshold,
                        Float.fromBits((drawScope.host.size() shr 32).toInt()),
                        Float.fromBits((drawScope.host.size() and 0xFFFFFFFFL).toInt()),
                    )
                )

                val nPath = Paths.create()
                // The strip and outline are merged with operation 1 into a fresh path, and the
                // result is what gets drawn.
                nPath.combine(stripPath, clipPath, 1)
                return drawScope.onDraw(com.moloco.sdk.internal.publisher.e_2(12, nPath, config))
            }
            26 -> {
                // Resize helper
                val resizer = payload as AnimatedValue
                val canvas = p1 as LayerScope
                val value = (resizer.currentValue() as Number).toFloat()
                val scaledSize = ScaleMath.scaledSize(canvas, value)
                val baseSize = ScaleMath.baseSize(canvas, value)
                // A base size of 0 would divide to infinity or NaN, so the scale falls back to 1
                // in that case.
                val scaleFactor = if (baseSize == 0f) 1f else scaledSize / baseSize
                canvas.setScale(scaleFactor)
                canvas.setOrigin(ScaleMath.ORIGIN)
                return Unit
            }
            27 -> {
                val pane: Dialog = payload as PopupDialog
                val scope = p1 as ScopeReceiver
                // The dialog is shown immediately on entry. The returned DisposeHandle, tag 11,
                // carries the same dialog for later disposal.
                pane.show()
                return DisposeHandle(pane, 11)
            }
            28 -> {
                val key = payload as EntryKey
                val entry = p1 as ValueEntry
                // Acts as a predicate, matching entries by key equality only.
                return (entry.key == key)
            }
            else -> {
                // Fills in the given styles only on links that have none of their own. A UrlLink
                // without styles returns a copy at once. A ClickableLink without styles is copied
                // into range. Any other item, or a link that already has styles, is returned
                // unchanged.
                val styles = payload as LinkStyles
                var range = p1 as AnnotatedRange
                val item = range.item as RangeItem
                if (item is UrlLink) {
                    if (item.styles == null) {
                        return range.copy(UrlLink(item.url, styles, item.listener))
                    }
                }
                if (item is ClickableLink) {
                    if (item.styles == null) {
                        range = range.copy(ClickableLink(item.tag, styles, item.listener))
                    }
                }
                return range
            }
        }
    }
}
