/*
 * Tests EventDispatchFunction, LayoutDispatchFunction and ComposeRenderLambda, each built from
 * captured values and, in most cases, a trailing case number that picks what invoke does. The
 * event cases report mute changes and hand picked file paths to a chooser. The layout cases split
 * a width into three lanes and apply changes against a stored base value. The compose cases run a
 * render effect or host an ad web view inside a given composer. Most tests trace concrete numbers
 * through a single invoke.
 */
package app.dispatch2

import android.net.Uri
import android.view.ViewGroup
import android.webkit.WebView
import android.widget.FrameLayout
import android.webkit.ValueCallback
import com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.mraid.MraidActivity
import com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.mraid.k_2 as MraidAd
import com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.vast.render.ad.k_2 as AdContent
import com.moloco.sdk.xenoss.sdkdevkit.android.core.services.c_2
import com.moloco.sdk.xenoss.sdkdevkit.android.core.services.d_2
import content.ContentState
import graphics.ImageConfig
import holders.StateHolder
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertSame
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import runtime.UiComposerImpl

@RunWith(RobolectricTestRunner::class)
class DispatchFunctionsTest {
    @Test
    fun eventCase2StoresMuteStateAndReportsMuteOrUnmute() {
        val reports = ArrayList<Pair<Any?, Any?>>()
        val callback: (Any?, Any?) -> Any? = { s, e -> reports.add(s to e) }
        val stored = k0.d0_2()
        val state = d_2()
        EventDispatchFunction(true, callback, stored, 2).invoke(state)
        EventDispatchFunction(false, callback, stored, 2).invoke(state)
        assertSame(state, stored.getValue())
        // The flag decides the report: true gives MUTE and false gives UNMUTE, and the state is
        // kept in stored in both cases.
        assertEquals(listOf(state to c_2.MUTE, state to c_2.UNMUTE), reports)
    }

    @Test
    fun eventCase3HandsPathsToChooserOnlyWhenFlagged() {
        val got = ArrayList<Array<Uri>>()
        val chooser = ValueCallback<Array<Uri>> { got.add(it) }
        val handler = app.ssl.N_2(app.ssl.N_2.Registrar(null))
        val result = app.ssl.H_2(listOf("/sdcard/a.png", "/sdcard/b.png"), null, false)
        assertNull(EventDispatchFunction(true, handler, chooser, 3).invoke(result))
        EventDispatchFunction(false, handler, chooser, 3).invoke(result)
        assertEquals(1, got.size)
        // Across the flagged and unflagged calls the chooser runs exactly once, receiving both
        // paths parsed to Uris in their given order.
        assertArrayEquals(arrayOf(Uri.parse("/sdcard/a.png"), Uri.parse("/sdcard/b.png")), got[0])
        // A failed result reports its message and hands nothing on.
        EventDispatchFunction(true, handler, chooser, 3).invoke(app.ssl.H_2(null, "denied", true))
        assertEquals("denied", I3.e_2.lastMessage)
        assertEquals(1, got.size)
    }

    private val arrangement = object : J.i_2 {
        override fun getSpacing_D9Ej5fM() = 10f

        // Places each item at the running offset and then adds its size plus a 10f gap from
        // density, so sizes 314, 313, 313 end up at 0, 324, 647.
        override fun a(density: s1.c_2, total: Int, sizes: IntArray, direction: s1.m_2, out: IntArray) {
            var x = 0
            for (i in sizes.indices) { out[i] = x; x += sizes[i] + density.L(10f) }
        }
    }

    private val density = object : s1.c_2 { override val density = 1f }

    @Test
    fun layoutCase7SplitsWidthOverThreeLanes() {
        val f = LayoutDispatchFunction(J.n0_2(20f, 0f, 20f, 0f), O.x_2(), arrangement)
        // The width is packed into the upper 32 bits of the constraint, here 1000.
        val slots = f.invoke(density, s1.a_2(1000L shl 32)) as C4.c_2
        // 1000 minus the two 20f paddings is 960, and minus two 10 gaps is 940; 940 over 3 is 313
        // remainder 1, so the first lane gets the extra pixel.
        assertArrayEquals(intArrayOf(314, 313, 313), slots.c)
        assertArrayEquals(intArrayOf(0, 324, 647), slots.b)
        // Too narrow for the gaps: every lane is 0.
        val narrow = f.invoke(density, s1.a_2(50L shl 32)) as C4.c_2
        // 50 minus 40 of padding minus 20 of gaps is -10, which is clamped to zero.
        assertArrayEquals(intArrayOf(0, 0, 0), narrow.c)
    }

    @Test(expected = IllegalArgumentException::class)
    fun layoutCase7RejectsUnboundedWidth() {
        // A width of Int.MAX_VALUE stands for an unbounded constraint, so the split cannot be done
        // and invoke throws.
        LayoutDispatchFunction(J.n0_2(0f, 0f, 0f, 0f), O.x_2(), arrangement)
            .invoke(density, s1.a_2(Int.MAX_VALUE.toLong() shl 32))
    }

    @Test
    fun layoutCases3And8ApplyDeltasAgainstTheStoredBase() {
        val base = kotlin.jvm.internal.Ref.FloatRef().apply { element = 10f }
        LayoutDispatchFunction(3, base, F.n0_2 { it / 2 }).invoke(14f, null)
        // Case 3 passes the change from the base to the function and adds its result: 14 minus 10
        // is 4, halved to 2, giving 12.
        assertEquals(12f, base.element)
        val applied = kotlin.jvm.internal.Ref.FloatRef().apply { element = 5f }
        val asked = ArrayList<Float>()
        LayoutDispatchFunction(8, applied, L.w_2 { asked.add(it); minOf(it, 4f) }).invoke(12f, null)
        LayoutDispatchFunction(8, applied, L.w_2 { asked.add(it); minOf(it, 4f) }).invoke(12f, null)
        // Case 8 asks for the gap to the target: 12 minus 5 is 7, of which 4 is applied, taking
        // the base to 9; then 12 minus 9 is 3, applied in full.
        assertEquals(listOf(7f, 3f), asked)
        // Each call adds only what the function returns, so two calls reach 12.
        assertEquals(12f, applied.element)
    }

    @Test
    fun composeCase0RunsTheEffectUnlessSkipped() {
        val state = ContentState()
        val controller = ContentController()
        val holder = StateHolder()
        val rendered = ArrayList<ContentState>()
        val render = RenderLambda { s, _, _ -> rendered.add(s) }
        val lambda = ComposeRenderLambda(state, controller, ImageConfig(), holder, render, 0)
        val skipping = UiComposerImpl().apply { skipping = true }
        // A skipping composer given 6 as the change flags skips the body, so nothing is shown.
        lambda.invoke(skipping, 6)
        assertNull(controller.shown)
        assertEquals(Unit, lambda.invoke(UiComposerImpl(), 0))
        assertSame(state, controller.shown)
        // Once run, the effect shows the state on the controller and also stores it in the holder.
        assertSame(state, holder.getValue())
    }

    @Test
    fun composeCase2HostsTheMraidWebView() {
        val activity = Robolectric.buildActivity(MraidActivity::class.java).get()
        val host = FrameLayout(activity)
        val webView = WebView(activity)
        val orientation = object : (Any?, Any?, Any?, Any?, Any?, Any?, Any?, Any?, Any?, Any?) -> Any? {
            override fun invoke(a: Any?, b: Any?, c: Any?, d: Any?, e: Any?, f: Any?, g: Any?, h: Any?, i: Any?, j: Any?): Any? = null
        }
        val click = object : (Any?, Any?) -> Any? {
            override fun invoke(p1: Any?, p2: Any?): Any? = object : (Any?) -> Any? {
                override fun invoke(p: Any?): Any? = null
            }
        }
        // The orientation and click lambdas only fill the slots case 2 needs, and they return null
        // or a function that returns null.
        ComposeRenderLambda(activity, AdContent(), MraidAd(webView), orientation, click, 2).invoke(UiComposerImpl(host), 0)
        // The web view is not added to the host directly but inside a wrapping ViewGroup, which
        // becomes the host's first child.
        assertSame(webView, (host.getChildAt(0) as ViewGroup).getChildAt(0))
    }
}
