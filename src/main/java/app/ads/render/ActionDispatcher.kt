/*
 * Runs one of many unrelated small actions, chosen by the integer n, on a single untyped payload
 * that each branch casts to the type it expects. A payload of the wrong type makes the cast throw
 * ClassCastException, and any n outside 0 to 28 falls into the final branch. Some branches build
 * and return a value, such as a scope, an iterator, a decoded drawable or a system service. Others
 * act on the payload and return Unit. Besides payload and n the dispatcher holds no state, so
 * every call redoes its branch's work from scratch.
 */
package app.ads.render

import actions.RemoteActionHandler
import android.app.Activity
import android.app.RemoteAction
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Movie
import android.graphics.Picture
import android.os.PowerManager
import android.text.TextUtils
import android.view.View
import android.view.inputmethod.BaseInputConnection
import android.view.inputmethod.InputMethodManager
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.V_2
import androidx.lifecycle.h0_2
import animation.AnimationCallbacks
import bitmaps.BitmapConfigs
import buffers.Buffers
import decode.DecodeJob
import decode.DecodeResult
import decode.GifDecoder
import decode.InterruptibleSource
import dispatch.DispatcherHolder
import drawable.MovieDrawable
import flow.StateSource
import flow.StateValues
import foundation.Orientation
import foundation.StateHolder
import gestures.DragRange
import gestures.DragState
import imageloader.ImageLoaderState
import input.ImeController
import input.InputConnectionFactory
import io.intercom.android.sdk.utilities.coil.RoundedCornersAnimatedTransformation
import kotlinx.coroutines.CoroutineScope
import logging.DebugLogSettings
import lookup.NodeLookup
import modifiers.AttachableNode
import navigation.BackStackEntryRecord
import navigation.RoutePattern
import navstate.SavedStateHolder
import nodes.NodeUtils
import overscroll.EdgeEffectOverscroll
import overscroll.OverscrollLocals
import overscroll.OverscrollNode
import registry.RegistryObserver
import registry.RegistryOwner
import resources.ClosableResource
import resources.Fallbacks
import system.ContextHolder
import transform.PixelOpacity
import units.PackedSize
import units.SizeProvider

/**
 * Runs one of several small actions, selected by [n], on [payload].
 */
class ActionDispatcher(
    @JvmField val payload: Any?,
    @JvmField val n: Int,
) : () -> Any? {
    /**
     * Returns the branch's value, or Unit for the side-effect branches; exceptions from casts,
     * decoding or state checks reach the caller unchanged.
     */
    override fun invoke(): Any? =
        when (n) {
            0 -> {
                val coroutineScope = payload as CoroutineScope
                // Only the payload scope's coroutine context is handed to ScopeFactory.create, not
                // the scope object itself.
                ScopeFactory.create(coroutineScope.coroutineContext)
            }

            1 -> {
                val holder = payload as LongValueHolder
                val source = holder.source
                // Copies the source's current value into cachedValue; when there is no source it
                // resets to 0L instead of keeping the previous value.
                holder.cachedValue = if (source != null) source.valueState.value else 0L
                Unit
            }

            2 -> {
                val entry = payload as BackStackEntryRecord
                val entryState = entry.impl
                // Attachment is checked before the DESTROYED state, so an entry that was never
                // attached reports the first error.
                if (!entryState.savedStateAttached) {
                    throw IllegalStateException("You cannot access the NavBackStackEntry's SavedStateHandle until it is added to the NavController's back stack (i.e., the Lifecycle of the NavBackStackEntry reaches the CREATED state).")
                }
                if (entryState.lifecycleRegistry.state == Lifecycle.State.DESTROYED) {
                    throw IllegalStateException("You cannot access the NavBackStackEntry's SavedStateHandle after the NavBackStackEntry is destroyed.")
                }
                // Fetches the SavedStateHolder view model through the entry's owner and factory
                // and returns its handle; the 4 is passed through as given.
                ViewModelProviders.create(
                    entryState.owner,
                    entryState.viewModelFactory.value,
                    4
                ).get(SavedStateHolder::class).handle
            }

            3 -> {
                val objects = payload as Array<*>
                // Returns an iterator over the array's elements in index order.
                objects.iterator()
            }

            4 -> {
                val node = payload as OverscrollNode
                // Reads the current overscroll factory; when none is provided, factory and effect
                // both become null, so any earlier effect is dropped.
                val factory = NodeUtils.currentValueOf(node, OverscrollLocals.localFactory)
                node.factory = factory
                node.effect = factory?.let {
                    EdgeEffectOverscroll(it.context, it.density, it.glowColor, it.drawPadding)
                }
                Unit
            }

            5 -> {
                val stateSource = payload as StateSource
                StateValues.resolve(stateSource.snapshot())
            }

            6 -> {
                val stateHolder = payload as StateHolder
                stateHolder.state
            }

            7 -> {
                val route = payload as String
                // Creates a new RoutePattern from the route string on each call; nothing is
                // cached.
                RoutePattern(route)
            }

            8 -> (payload as ImageLoaderState).cache.value
            9 -> DecodeJob.run(payload as DecodeJob)
            10 -> {
                val decoder = payload as GifDecoder
                val imageSource = decoder.imageSource
                val options = decoder.options
                val bitmapConfig: Bitmap.Config
                // Reads the whole source through an interruptible wrapper and decodes it as a
                // Movie; use closes the buffer even when decoding throws.
                val gif = Buffers.buffer(InterruptibleSource(imageSource.source())).use {
                    Movie.decodeStream(it.inputStream())
                }
                // A null result or a frame with zero or negative width or height fails the decode
                // instead of producing an empty drawable.
                if (gif == null || gif.width() <= 0 || gif.height() <= 0) {
                    throw IllegalStateException("Failed to decode GIF.")
                }
                // Opaque GIFs with RGB_565 allowed use RGB_565, a requested hardware config
                // becomes ARGB_8888, and any other config is kept; for example a transparent GIF
                // requested as hardware ends up ARGB_8888.
                bitmapConfig = if (gif.isOpaque() && options.allowRgb565) {
                    Bitmap.Config.RGB_565
                } else if (BitmapConfigs.isHardware(options.config)) {
                    Bitmap.Config.ARGB_8888
                } else {
                    options.config
                }
                val gifDrawable = MovieDrawable(gif, bitmapConfig, options.scale)
                val parameters = options.parameters
                // A missing repeat-count parameter gives -1; -1 and every value from 0 up are
                // accepted, and anything below -1 throws.
                val repeatCount = parameters.value("coil#repeat_count") as Int? ?: -1
                if (repeatCount < -1) {
                    throw IllegalArgumentException("Invalid repeatCount: $repeatCount")
                }
                gifDrawable.repeatCount = repeatCount
                // The start and end callbacks are added as one AnimationCallbacks entry, and only
                // when at least one of them is set.
                val onStart = parameters.value("coil#animation_start_callback") as (() -> Any?)?
                val onEnd = parameters.value("coil#animation_end_callback") as (() -> Any?)?
                if (onStart != null || onEnd != null) {
                    gifDrawable.callbacks.add(AnimationCallbacks(onStart, onEnd))
                }
                val roundedCornersAnimatedTransformation = parameters.value("coil#animated_transformation") as RoundedCornersAnimatedTransformation?
                if (roundedCornersAnimatedTransformation != null && gifDrawable.movie.width() > 0 && gifDrawable.movie.height() > 0) {
                    val picture = Picture()
                    gifDrawable.pixelOpacity = roundedCornersAnimatedTransformation.transform(picture.beginRecording(gifDrawable.movie.width(), gifDrawable.movie.height()))
                    picture.endRecording()
                    gifDrawable.picture = picture
                    gifDrawable.hasPicture = true
                } else {
                    // Without a usable transformation, any earlier picture is cleared and opacity
                    // is reset to UNCHANGED so no stale state remains.
                    gifDrawable.picture = null
                    gifDrawable.pixelOpacity = PixelOpacity.UNCHANGED
                    gifDrawable.hasPicture = false
                }
                // Invalidated only after picture, opacity and hasPicture are settled, so the next
                // draw sees all of them.
                gifDrawable.invalidateSelf()
                DecodeResult(gifDrawable, false)
            }

            11 -> {
                val layoutItem = payload as androidx.compose.foundation.lazy.layout.b_2
                val pending = layoutItem.j
                // Does nothing when the item's field is null.
                if (pending != null) {
                    NodeUtils.invalidate(pending)
                }
                Unit
            }

            // Branches 12, 13 and 18 return the payload unchanged.
            12 -> payload
            13 -> payload
            14 -> {
                val orientation = payload as Orientation
                DragRange(orientation, 0.0f)
            }
            15 -> (payload as DragState).currentValue()
            16 -> {
                val sizeProvider = payload as SizeProvider
                // Wraps the provider's packed value in a new PackedSize on each call.
                PackedSize(sizeProvider.packedSize())
            }
            17 -> {
                val owner = payload as RegistryOwner
                owner.lifecycle.a(RegistryObserver(owner, 0))
                Unit
            }
            18 -> payload
            19 -> {
                val dispatcherHolder = payload as DispatcherHolder
                dispatcherHolder.dispatcher()
            }
            20 -> {
                val resource = payload as ClosableResource
                // Errors thrown by close reach the caller.
                resource.close()
                Unit
            }
            21 -> {
                val remoteAction = payload as RemoteAction
                RemoteActionHandler.handle(remoteAction)
                Unit
            }
            22 -> {
                val node = payload as AttachableNode
                // A lookup is built only for an attached node; a detached node gets
                // Fallbacks.empty instead.
                if (node.isAttached) NodeLookup.from(node) else Fallbacks.empty
            }
            23 -> {
                val owner = payload as h0_2
                V_2.g(owner)
            }
            24 -> {
                val activity = payload as Activity
                // Uses the app's own launch intent, clearing its package and replacing all its
                // flags with CLEAR_TOP before starting it.
                val launchIntentForPackage: Intent? = activity.packageManager.getLaunchIntentForPackage(activity.packageName)
                if (launchIntentForPackage != null) launchIntentForPackage.setPackage(null)
                // setFlags replaces any flags the launch intent already had.
                if (launchIntentForPackage != null) launchIntentForPackage.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
                activity.startActivity(launchIntentForPackage)
                Unit
            }
            25 -> {
                val view = (payload as ImeController).view as View
                // The input method manager is fetched through the controller view's context on
                // each call.
                view.getContext().getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
            }
            26 -> {
                val factory = payload as InputConnectionFactory
                // The false argument creates the connection as not being a full editor.
                BaseInputConnection(factory.view, false)
            }
            27 -> {
                val context = (payload as ContextHolder).context as Context
                context.getSystemService(Context.POWER_SERVICE) as PowerManager
            }
            28 -> {
                val settings = payload as DebugLogSettings
                val property: String? = try {
                    // SystemProperties is reached by reflection, and any failure, such as a
                    // missing class or method, yields null.
                    Class.forName("android.os.SystemProperties")
                        .getMethod("get", String::class.java)
                        .invoke(null, "debug.moloco.internal_logging") as String
                } catch (e: Exception) {
                    null
                }
                // If the emptiness check itself fails, the raw property value is used.
                val value: String? = if (property == null) {
                    null
                } else {
                    try {
                        if (!TextUtils.isEmpty(property)) property else null
                    } catch (e: Exception) {
                        property
                    }
                }
                // parseBoolean is true only for the text true, in any letter case, so a null or
                // empty property leaves internal logging off.
                settings.internalLoggingEnabled = java.lang.Boolean.parseBoolean(value)
                Unit
            }

            else -> {
                // Every other n, negative values included, lands here.
                val holder = payload as com.moloco.sdk.internal.e_2
                holder.a.p()
            }
        }
}
