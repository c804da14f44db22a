/*
 * Routes each collected value to a target object according to an integer kind fixed at
 * construction, so one collector class serves many unrelated flows. emit switches on kind and
 * casts target and value to the types that branch expects. It then either hands the value over, as
 * a channel send, a state assignment or a consumer call, or uses it as a trigger for an action on
 * the target. A wrong target or value type fails with ClassCastException only when emit runs.
 * Kinds outside 0 to 14 fall into the status-update branch.
 */
package app.flow

import android.os.Build
import android.view.View
import app.common.ValueConsumer
import app.compat.Api34Compat
import app.events.EventHandler
import app.flow.compose.ItemsState
import app.status.StatusController
import app.status.StatusUpdate
import app.status.UpdateReason
import app.store.FinalState
import app.store.StoreCore
import app.ui.ProgressTracker
import app.ui.ViewBridge
import com.moloco.sdk.internal.publisher.O_2
import com.moloco.sdk.internal.publisher.Y_2
import com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.f_2
import com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.ui.inlineInstall.k_2
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.channels.ClosedSendChannelException
import kotlinx.coroutines.channels.SendChannel
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow

/**
 * Collector whose behaviour on each value is chosen by [kind]; [target] is the
 * object the value is handed to.
 */
internal class DelegatingCollector(
    private val target: Any?,
    private val kind: Int,
) : FlowCollector<Any?> {

    /**
     * Kind 1, where emit suspends on send, so a full channel holds back the upstream flow.
     */
    constructor(channel: SendChannel<Any?>) : this(channel, 1)

    /**
     * The event is emitted into the shared flow before the handler sees it, so a suspended emit
     * delays the handler.
     */
    suspend fun forward(event: Ce.z_2) {
        (((target as ForwardingPair).sharedFlow) as MutableSharedFlow<Ce.z_2>).emit(event)
        ((target as ForwardingPair).handler as EventHandler).handle(event)
    }

    suspend fun sendIgnoringClosed(update: LoadUpdate) {
        // Unlike kind 1, a closed receiver does not end the collecting flow; collection continues.
        try {
            (target as ChannelSender).channel.send(update)
        } catch (e: ClosedSendChannelException) {
            // The receiving side is closed; the update is dropped.
        }
    }

    override suspend fun emit(value: Any?) {
        when (kind) {
            0 -> forward(value as Ce.z_2)
            1 -> (target as SendChannel<Any?>).send(value)
            2 -> sendIgnoringClosed(value as LoadUpdate)
            // trySend never suspends; a value the channel cannot take is dropped silently.
            3 -> {
                (target as Channel<Unit>).trySend(value as Unit)
            }
            4 -> {
                (target as ItemsState).snapshotState.value = value as LoadSnapshot
            }
            5 -> {
                val floatValue = (value as Number).toFloat()
                (target as ProgressTracker).progress.update(floatValue)
            }
            6 -> {
                val store = target as StoreCore
                // Once the store reaches FinalState, further values do nothing.
                if (store.state.current() !is FinalState) {
                    StoreCore.refresh(store, true)
                }
            }
            7 -> {
                val bridge = target as ViewBridge
                // Below API 34 the value is ignored.
                if (Build.VERSION.SDK_INT >= 34) {
                    Api34Compat.apply(bridge.owner(), bridge.view as View)
                }
            }
            8 -> (target as O_2).y.b()
            9 -> (target as f_2).adShowListener?.b()
            10 -> (target as Y_2).b()
            11 -> {
                // Only false acts; true and a null element leave the target untouched.
                if (!(value as Boolean)) {
                    ((target as Ref.ObjectRef<*>).element as k_2?)?.a = true
                }
            }
            12 -> {
                (target as MutableStateFlow<Boolean>).value = value as Boolean
            }
            13 -> {
                (target as MutableStateFlow<Boolean>).value = value as Boolean
            }
            14 -> (target as ValueConsumer).accept(value)
            else -> {
                val update = value as StatusUpdate
                val controller = target as StatusController
                controller.latest = update
                // The flag is cleared before reset() runs, so each time it is set, one reset
                // happens on the next update.
                if (controller.needsReset) {
                    controller.needsReset = false
                    controller.reset()
                }
                // Publishing happens for every update, whether or not a reset occurred.
                StatusController.publish(controller, update.info.key, UpdateReason.GENERAL)
            }
        }
    }
}
