/*
 * These tests cover the function objects that build and host the ad web view under Robolectric.
 * They include the skip-button timer, the web view host, the Compose renderer with its countdown
 * button, the factory and AdState content that feed rendererFactory, the nested composable hosts,
 * and a scaffold measure policy checked in pixels. rendererFactory records its ten arguments in
 * args and returns a plain View, so a test can call the callback slots by index through run. calls
 * and the single WebView are shared within a test, and the WebView is detached before it is hosted
 * again because a view can have only one parent.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.webview

import android.app.Activity
import android.content.Context
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.webkit.WebView
import android.widget.FrameLayout
import android.widget.ImageView
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.LayoutDirection
import com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.AdContext
import com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.vast.render.ad.AdState
import com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.vast.render.ad.AdStateEmpty
import com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.vast.render.ad.AdStateImage
import com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.vast.render.ad.AdStateLoading
import com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.vast.render.ad.AdStateWebView
import constraints.Constraints
import effect.WebViewDisposeResult
import insets.PaddingValues
import insets.WindowInsets
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import measure.Measurable
import measure.MeasureScope
import measure.Placeable
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import runtime.ComposerImpl
import scaffold.PaddingHolder
import scaffold.ScaffoldSlot
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
class WebViewRendererTest {
    private val context: Context = RuntimeEnvironment.getApplication()
    private val webView = WebView(context)
    private val adContext = object : AdContext {}
    /**
     * This holds the names of callbacks in the order they ran.
     */
    private val calls = ArrayList<String>()

    /** The renderer factory's arguments of its last call. */
    private var args: List<Any?> = emptyList()
    /**
     * The first argument must be a Context, because it builds the returned View.
     */
    private val rendererFactory = object : (Any?, Any?, Any?, Any?, Any?, Any?, Any?, Any?, Any?, Any?) -> Any? {
        override fun invoke(a: Any?, b: Any?, c: Any?, d: Any?, e: Any?, f: Any?, g: Any?, h: Any?, i: Any?, j: Any?): Any? {
            args = listOf(a, b, c, d, e, f, g, h, i, j)
            return View(a as Context)
        }
    }

    private fun callback(name: String) = object : () -> Any? {
        // add returns true, so the callback returns a non-null Boolean.
        override fun invoke(): Any? = calls.add(name)
    }

    @Suppress("UNCHECKED_CAST")
    private fun run(slot: Int) = (args[slot] as () -> Unit)()

    @Test
    fun skipButtonTimerModes() {
        val skip = mutableStateOf(false)
        // In this argument order the timer sets the state to true before calling the callback,
        // which sees true.
        SkipButtonTimer(skip) { calls += "finished:${skip.value}" }()
        assertEquals(listOf("finished:true"), calls)
        // Mode 1 hands both on: the callback runs only while the state holds, which it leaves as is.
        val denied = mutableStateOf(false)
        SkipButtonTimer({ calls += "granted" }, denied)()
        // With the state false, nothing was added.
        assertEquals(1, calls.size)
        SkipButtonTimer({ calls += "granted" }, skip)()
        assertEquals("granted", calls.last())
    }

    @Test
    fun webViewHostHostsOrDisposes() {
        // Mode 0 wraps the web view in a new FrameLayout, at full width and visible.
        val container = WebViewHost(webView, 0)(context) as FrameLayout
        assertSame(webView, container.getChildAt(0))
        assertEquals(ViewGroup.LayoutParams.MATCH_PARENT, webView.layoutParams.width)
        assertEquals(View.VISIBLE, webView.visibility)
        (WebViewHost(webView, 1)(null) as WebViewDisposeResult).dispose()
        assertNull(webView.parent)
    }

    @Test
    fun composeRendererShowsWebViewAndButtonAfterCountdown() {
        val state = MutableStateFlow(false)
        // 1000 is the countdown length, and the main looper is advanced by exactly that amount
        // below.
        val view = ComposeWebViewRenderer(1000L, object : (Any?, Any?) -> Any? { override fun invoke(a: Any?, b: Any?): Any? = null })(
            context, webView, 7, state, { calls += "rendered" }, { calls += "countdown" }, { calls += "shown" },
            adContext, Dp(48f), true,
        ) as ComposeView
        // The returned view carries the renderer container id from resources.
        assertEquals(com.moloco.sdk.R.id.renderer_container, view.id)
        assertSame(webView, (view.getChildAt(0) as ViewGroup).getChildAt(0))
        val button = view.getChildAt(1)
        // The button stays hidden until the countdown ends.
        assertEquals(View.GONE, button.visibility)
        // Robolectric's main looper is paused, so posted work runs only as this advances time.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1000))
        assertEquals(View.VISIBLE, button.visibility)
        // The rendered and shown callbacks run before the countdown callback.
        assertEquals(listOf("rendered", "shown", "countdown"), calls)
    }

    @Test
    fun factoryModesGateTheirCallbacks() {
        val state = MutableStateFlow(false)
        val renderer: (Context, WebView, Int, StateFlow<*>, (Any?) -> Unit, () -> Unit, () -> Unit, AdContext, Dp, Boolean) -> View =
            { c, w, i, s, b, f, g, h, d, k -> rendererFactory(c, w, i, s, b, f, g, h, d, k) as View }
        // Mode 0: the countdown slot runs onCountdownFinished only while the state holds.
        WebViewComposableFactory(renderer, webView, 3, state, {}, { calls += "close" }, adContext, { calls += "countdown" })(context)
        // Mode 0 passes false as the tenth renderer argument.
        assertEquals(false, args[9])
        run(5)
        run(6)
        // With the state false, slot 5 did nothing and slot 6 ran the close callback
        // unconditionally.
        assertEquals(listOf("close"), calls)
        state.value = true
        run(5)
        // Once the state holds, slot 5 runs the countdown callback.
        assertEquals(listOf("close", "countdown"), calls)
        // Without an explicit Dp, the factory passes defaultDp as the ninth argument.
        assertEquals(defaultDp, args[8])
        // Mode 1 (argument order listener, close): the close callback is the gated one.
        calls.clear()
        state.value = false
        WebViewComposableFactory(renderer, webView, 3, state, {}, adContext, { calls += "close" }, { calls += "countdown" })(context)
        // Mode 1 passes true as the tenth argument.
        assertEquals(true, args[9])
        run(5)
        run(6)
        // Only the countdown from slot 5 ran, while slot 6's close stayed blocked by the false
        // state.
        assertEquals(listOf("countdown"), calls)
    }

    private fun content(state: AdState?, host: FrameLayout, flow: MutableStateFlow<Boolean>) {
        val onClick = object : (Any?) -> Any? {
            override fun invoke(p: Any?): Any? = calls.add("click")
        }
        // Kind 5 is passed through to the renderer factory, and the load and error callbacks are
        // named so their order shows up in calls.
        AdStateContent(rendererFactory, webView, 5, flow, onClick, callback("load"), adContext, callback("error"))
            .invoke(state, ComposerImpl(host), 0)
    }

    @Test
    fun adStateContentShowsEachState() {
        val flow = MutableStateFlow(false)
        for (state in listOf(AdStateLoading, AdStateEmpty, null)) {
            val host = FrameLayout(context)
            content(state, host, flow)
            // The loading, empty and null states compose nothing into the host.
            assertEquals(0, host.childCount)
        }
        val imageHost = FrameLayout(context)
        content(AdStateImage(null), imageHost, flow)
        // An image state composes an ImageView.
        assertTrue(imageHost.getChildAt(0) is ImageView)

        // The web view state hosts the renderer factory's view, the Java callbacks gated.
        val host = FrameLayout(context)
        content(AdStateWebView, host, flow)
        assertEquals(1, host.childCount)
        assertSame(webView, args[1])
        assertEquals(5, args[2])
        run(5)
        // With the flow false, slot 5 ran nothing.
        assertEquals(emptyList<String>(), calls)
        flow.value = true
        run(5)
        run(6)
        @Suppress("UNCHECKED_CAST")
        (args[4] as (Any?) -> Unit)(null)
        // After the flow turns true, slot 5 runs load, slot 6 runs error and slot 4 runs click
        // with a null argument.
        assertEquals(listOf("load", "error", "click"), calls)
    }

    @Test
    fun composableLambdasHostTheWebView() {
        val activity = Robolectric.buildActivity(Activity::class.java).get()
        val host = FrameLayout(context)
        WebViewHostComposable(webView, 1, runtime.WebViewParameters(), null, null, null, modifiers.Modifier, 0L, null, adContext, 0.5f, false, MutableStateFlow(0), 0)
            .invoke(ComposerImpl(host), null)
        val hosted = host.getChildAt(0)
        // The hosted view takes the 0.5f alpha passed in.
        assertEquals(0.5f, hosted.alpha)
        // In this call the hosted view starts out GONE.
        assertEquals(View.GONE, hosted.visibility)
        (webView.parent as ViewGroup).removeView(webView)
        val host2 = FrameLayout(context)
        // Each host needs the web view detached first, since the previous composable left it in a
        // parent.
        WebViewScaffold(activity, webView, 0, null, null, rendererFactory, adContext, null, 0).invoke(ComposerImpl(host2), null)
        assertSame(webView, (host2.getChildAt(0) as ViewGroup).getChildAt(0))
        (webView.parent as ViewGroup).removeView(webView)
        val host3 = FrameLayout(context)
        WebViewComposable(activity, null, webView, 0, null, null, null, adContext, null, null, null, 0).invoke(ComposerImpl(host3), null)
        assertSame(webView, (host3.getChildAt(0) as ViewGroup).getChildAt(0))
    }

    private val none = object : (Any?, Any?) -> Any? {
        override fun invoke(a: Any?, b: Any?): Any? = null
    }

    /** The height each slot was last measured within. */
    private val maxHeights = HashMap<Any?, Int>()

    private fun measureScaffold(
        direction: LayoutDirection, insets: WindowInsets, position: Int, bottomBar: Placeable, holder: PaddingHolder = PaddingHolder(),
        fab: Placeable = Placeable(56, 56),
    ): Map<ScaffoldSlot, Placeable> {
        val parts = mapOf(
            ScaffoldSlot.TopBar to Placeable(400, 50), ScaffoldSlot.Snackbar to Placeable(300, 48),
            ScaffoldSlot.Fab to fab, ScaffoldSlot.BottomBar to bottomBar, ScaffoldSlot.MainContent to Placeable(400, 800),
        )
        // A density of 1 makes dp equal pixels, and each measurable records its constraints' max
        // height under its slot and returns its fixed placeable.
        val scope = MeasureScope(1f, direction, parts.mapValues { (slot, p) -> listOf(Measurable { maxHeights[slot] = Constraints.maxHeight(it); p }) })
        // The scaffold is measured within 0..400 wide and 0..800 high.
        WebViewScaffold(insets, none, none, none, position, none, holder, none).invoke(scope, Constraints(Constraints.of(0, 400, 0, 800)))
        return parts
    }

    @Test
    fun scaffoldPlacesButtonAboveBottomBarAndSnackbarAboveButton() {
        val holder = PaddingHolder()
        // Position 2 places the button at the end, with a 56 px bottom bar and no insets.
        val parts = measureScaffold(LayoutDirection.Ltr, WindowInsets(0, 0, 0, 0), 2, Placeable(400, 56), holder)
        // End FAB 400-16-56, 16 above the 56 bar; the snackbar stacks on it (128 + 48).
        assertEquals(328 to 672, parts[ScaffoldSlot.Fab]!!.position)
        assertEquals(50 to 624, parts[ScaffoldSlot.Snackbar]!!.position)
        // The bottom bar sits flush at 800 - 56.
        assertEquals(0 to 744, parts[ScaffoldSlot.BottomBar]!!.position)
        assertEquals(0 to 0, parts[ScaffoldSlot.MainContent]!!.position)
        val padding: PaddingValues = holder.state.value
        // Top padding equals the top bar height, and bottom padding equals the bottom bar height.
        assertEquals(50f, padding.top)
        assertEquals(56f, padding.bottom)
    }

    @Test
    fun scaffoldMirrorsStartButtonInRtlAndKeepsClearOfTheBottomInset() {
        // In these numbers the first entry acts as the left inset, the third as the right and the
        // fourth as the bottom.
        val insets = WindowInsets(10, 24, 20, 40)
        val parts = measureScaffold(LayoutDirection.Rtl, insets, 0, Placeable(0, 0))
        // RTL start is the right edge (400-16-56-20); with no bar: 16 + height + bottom inset.
        assertEquals(308 to 800 - 112, parts[ScaffoldSlot.Fab]!!.position)
        // The snackbar's x is the centred 50 plus the left inset of 10, and its y is 48 above the
        // button's top: 112 + 48.
        assertEquals(60 to 800 - 160, parts[ScaffoldSlot.Snackbar]!!.position)
        // The slots are measured within 800 minus the bottom inset of 40.
        assertEquals(760, maxHeights[ScaffoldSlot.Snackbar])
        assertEquals(760, maxHeights[ScaffoldSlot.Fab])
        // Without a button the snackbar stands right on the bottom inset.
        val alone = measureScaffold(LayoutDirection.Rtl, insets, 0, Placeable(0, 0), fab = Placeable(0, 0))
        // With no button, the snackbar's bottom is the 40 inset: 48 + 40.
        assertEquals(60 to 800 - 88, alone[ScaffoldSlot.Snackbar]!!.position)
    }
}
