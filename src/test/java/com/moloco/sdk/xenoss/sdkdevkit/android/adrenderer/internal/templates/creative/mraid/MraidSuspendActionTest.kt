/*
 * This test runs MraidSuspendAction for each kind used here. Kind 0 posts a StateEvent built from
 * the flag and the bridge into the holder's flow. Kind 1 stores a trimmed URL with its flag in the
 * context's request preferences. Kinds 2 and 7 set an alpha animator's value.
 */
package com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.templates.creative.mraid

import animation.AlphaAnimator
import animation.AnimationConfig
import appcontext.ContextHolder
import appcontext.RequestManagers
import com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.mraid.MraidBridge
import com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.mraid.MraidEvent
import events.ActionHolder
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class MraidSuspendActionTest {
    @Test
    fun eachKindRunsItsAction() = runBlocking {
        val bridge = MraidBridge()
        // The flow starts at null, so the asserted value can only come from the action.
        val holder = ActionHolder(MutableStateFlow<Any?>(null))
        MraidSuspendAction(0, true, holder, bridge).run()
        assertEquals(MraidEvent.StateEvent(true, bridge), holder.eventFlow.value)

        val context = RuntimeEnvironment.getApplication()
        // Spaces around the URL are trimmed before it is stored as a key.
        MraidSuspendAction(1, false, " http://ad/x ", ContextHolder(context)).run()
        assertEquals(mapOf<Any?, Boolean>("http://ad/x" to false), RequestManagers.forContext(context).preferences)

        val alpha = AlphaAnimator(0f)
        MraidSuspendAction(2, true, alpha, AnimationConfig()).run()
        // Kind 2 with true sets the alpha to 1.0.
        assertEquals(1.0f, alpha.value)
        MraidSuspendAction(7, false, alpha, AnimationConfig()).run()
        // Kind 7 with false sets the alpha to 0.8 on the same animator.
        assertEquals(0.8f, alpha.value)
    }
}
