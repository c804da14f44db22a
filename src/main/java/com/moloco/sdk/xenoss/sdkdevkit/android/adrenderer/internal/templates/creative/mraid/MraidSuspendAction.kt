/*
 * Runs one of three suspending side effects chosen by the kind code, casting target and extra to
 * whatever that branch needs. The boolean arg is the payload in each branch: it is the state in
 * the event, the stored value, or the choice between alpha 1.0 and 0.8.
 */
package com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.templates.creative.mraid

import animation.AlphaAnimator
import animation.AnimationConfig
import appcontext.ContextHolder
import appcontext.RequestManagers
import com.bumptech.glide.c_2
import com.bumptech.glide.d_2
import com.moloco.sdk.internal.publisher.PreferenceUpdate
import com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.mraid.MraidBridge
import com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.mraid.MraidEvent
import events.ActionHolder
import kotlinx.coroutines.flow.MutableStateFlow

/**
 * Suspend action selected by [kind]: 0 emits a state event for the bridge,
 * 1 stores the flag under the key named by [target], any other kind
 * animates [target] to full or reduced alpha.
 */
class MraidSuspendAction(
    private val kind: Int,
    private val arg: Boolean,
    private val target: Any?,
    private val extra: Any?,
) {
    /**
     * Call this from a coroutine, and pair kind with matching target and extra types; otherwise
     * the casts throw.
     */
    suspend fun run() {
        when (kind) {
            0 -> {
                val holder = target as ActionHolder
                val bridge = extra as MraidBridge
                @Suppress("UNCHECKED_CAST")
                val events = holder.eventFlow as MutableStateFlow<Any?>
                events.emit(MraidEvent.StateEvent(arg, bridge))
            }
            1 -> {
                // target must be a String and extra a ContextHolder. The update carries arg as its
                // value and null as its third field.
                c_2.f(target as String).let { url ->
                    d_2.t(RequestManagers.forContext((extra as ContextHolder).context), PreferenceUpdate(url, arg, null))
                }
            }
            else -> {
                (target as AlphaAnimator).animateTo(
                    if (arg) 1.0f else 0.8f,
                    extra as AnimationConfig,
                )
            }
        }
    }
}
