/*
 * Bundles many unrelated two-argument callbacks into one class, selected by caseIndex. Many cases
 * cast p1 to k0.n and forward target, payload and that composer to another function. Others update
 * a float or int reference, split a width into three lanes, or handle a click with a position in
 * dips. The rest build a text context menu or act on one slot entry. Inputs are cast per case, so
 * a wrong case number fails with ClassCastException only when invoked.
 */
package app.dispatch2

import F.n0_2
import N.G_2
import N.H_2
import T0.P_2
import T0.p0_2
import android.content.Context
import android.content.res.Resources
import android.graphics.drawable.Drawable
import android.os.Build
import com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.vast.l0_2
import e0.U_2
import f0.J_2
import g1.F_2
import g1.O_2
import h0.b1_2
import h0.h1_2
import h0.n3
import k0.B0_2
import k0.J0_2
import k0.v0_2
import kotlin.jvm.internal.Ref

/** Two-argument callback whose behaviour is chosen by [caseIndex]. */
class LayoutDispatchFunction(
    @JvmField val caseIndex: Int,
    @JvmField val target: Any?,
    @JvmField val payload: Any?,
) : (Any?, Any?) -> Any? {

    /**
     * Always selects case 7, the three-lane width calculation. The x argument is not stored.
     */
    constructor(target: J.n0_2, x: O.x_2, payload: J.i_2) : this(7, target, payload)

    /**
     * The Int i is not stored; only target, caseIndex and payload are kept.
     */
    constructor(target: Any?, i: Int, caseIndex: Int, payload: Any?) : this(caseIndex, target, payload)

    override fun invoke(p1: Any?, p2: Any?): Any? {
        return when (caseIndex) {
            // Cases that cast p1 to k0.n ignore p2 and pass k0.b_2.A(1) last. Cases 10, 16 and 18
            // pass k0.b_2.A(49) instead.
            0 -> {
                val list = target as List<*>
                val collection = payload as Collection<*>
                val composer = p1 as k0.n
                bg.k_2.b(list, collection, composer, k0.b_2.A(1))
                Unit
            }

            1 -> {
                val state = target as t0.b_2
                val content = payload as s0.c_2
                val composer = p1 as k0.n
                com.bumptech.glide.c_2.b(state, content, composer, k0.b_2.A(1))
                Unit
            }

            2 -> {
                val receiver = target as E.d_2
                val item = payload as E.c_2
                val composer = p1 as k0.n
                receiver.a(item, composer, k0.b_2.A(1))
                Unit
            }

            3 -> {
                val ref = target as Ref.FloatRef
                val transform = payload as n0_2
                val it = p1 as Float
                val targetValue = ref.element
                // Only the offset from the stored value goes through transform, and the stored
                // value is added back. With element 10 and it 15, transform.a receives 5 and
                // element becomes that result plus 10. An identity transform would set element to
                // 15.
                ref.element = transform.a(it - targetValue) + targetValue
                Unit
            }

            4 -> {
                @Suppress("UNCHECKED_CAST")
                val array = target as Array<Ge.i_2>
                val index = payload as Ref.IntRef
                val element = p2 as Ge.g_2
                // The post-increment writes at the current index and then advances it. Successive
                // calls therefore fill the array from the start in call order.
                array[index.element++] = element
                Unit
            }

            5 -> {
                val policy = target as P_2
                val content = payload as s0.c_2
                val it2 = p1 as p0_2
                val it = p2 as s1.a_2
                // The scope built from the measure scope and the constraints reaches the content
                // through ContentDispatchFunction case 3. policy.d gets what D0 produced with the
                // same constraints, and this case returns policy.d's result rather than Unit.
                val scope = androidx.compose.foundation.layout.b_2(it2, it.a)
                val wrapped = ContentDispatchFunction(3, content, scope)
                policy.d(it2, it2.D0(Unit, s0.c_2(-431986394, wrapped, true)), it.a)
            }

            6 -> {
                val source = target as N.C_2
                val policy = payload as G_2
                val it = p1 as p0_2
                val it2 = p2 as s1.a_2
                // Returns whatever policy.a returns, not Unit.
                policy.a(H_2(source, it), it2.a)
            }

            7 -> {
                val contentPadding = target as J.n0_2
                val arrangement = payload as J.i_2
                val it = p1 as s1.c_2
                val it2 = p2 as s1.a_2
                // An h result of Int.MAX_VALUE is reported through I.a_2.a with this message.
                if (s1.a_2.h(it2.a) == Int.MAX_VALUE) {
                    I.a_2.a("LazyVerticalStaggeredGrid's width should be bound by parent.")
                }
                val ltr = s1.m_2.Ltr
                val startPadding = androidx.compose.foundation.layout.c_2.e(contentPadding, ltr)
                // Both padding sides for left-to-right layout are summed, and it.L converts the
                // sum before it comes off the width. The spacing goes through the same it.L
                // conversion.
                val horizontalPadding = androidx.compose.foundation.layout.c_2.d(contentPadding, ltr) + startPadding
                val gridWidth = s1.a_2.h(it2.a) - it.L(horizontalPadding)
                val spaceBetweenItem = arrangement.getSpacing_D9Ej5fM()
                // Example: with h giving 1000, and it.L giving 40 for the padding and 10 for the
                // spacing, gridWidth is 960. Taking off two gaps of 10 gives 940, and 940 / 3 is 313
                // remainder 1, so the lanes are 314, 313 and 313. A negative laneSpace leaves every
                // lane at 0.
                val laneSpace = gridWidth - (it.L(spaceBetweenItem) * (3 - 1))
                val laneWidth = laneSpace / 3
                val remainder = laneSpace % 3
                // Split the width over three lanes, giving the remainder to the first lanes.
                val laneWidths = IntArray(3) { index ->
                    if (laneWidth < 0) 0 else laneWidth + if (index < remainder) 1 else 0
                }
                val lanePositions = IntArray(3)
                // arrangement.a writes into lanePositions using the grid's own width and the lane
                // widths just computed. Both arrays are then returned inside C4.c_2 along with
                // false.
                arrangement.a(
                    it,
                    gridWidth,
                    laneWidths,
                    s1.m_2.Ltr,
                    lanePositions
                )

                C4.c_2(false, lanePositions, laneWidths)
            }

            8 -> {
                val ref = target as Ref.FloatRef
                val scrollable = payload as L.w_2
                val it = p1 as Float
                // targetValue is the distance from the stored value to it. The stored value
                // advances only by what scrollable.b.a returns: with element 10, it 25 and a
                // return of 12, element becomes 22.
                val targetValue = it - ref.element
                val delta = scrollable.b.a(targetValue)
                ref.element += delta
                Unit
            }

            9 -> {
                val source = target as W.g_2
                val config = payload as W.c_2
                val composer = p1 as k0.n
                Y.m_2.a(source, config, composer, k0.b_2.A(1))
                Unit
            }

            10 -> {
                val renderer = target as Y.s_2
                val drawable = payload as Drawable
                val composer = p1 as k0.n
                renderer.b(drawable, composer, k0.b_2.A(49))
                Unit
            }

            11 -> {
                val receiver = target as w0.r_2
                @Suppress("UNCHECKED_CAST")
                val callback = payload as Function1<Any?, Any?>
                val composer = p1 as k0.n
                com.facebook.appevents.h_2.K(receiver, callback, composer, k0.b_2.A(1))
                Unit
            }

            12 -> {
                val renderer = target as com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.vast.render.r_2
                val node = payload as w0.r_2
                val composer = p1 as k0.n
                Lf.d_2.h(renderer, node, composer, k0.b_2.A(1))
                Unit
            }

            13 -> {
                val companion = target as com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.vast.render.companion.g_2
                val onClick = payload as Function0<*>?
                val constraint = p1 as C0.b_2
                val width = constraint.a
                // The coordinates from constraint.a, truncated to Int and passed through u6.d_2.g,
                // are stored in companion.i first. They are therefore set even when onClick is
                // given.
                val x = u6.d_2.g(C0.b_2.d(width).toInt())
                val height = u6.d_2.g(C0.b_2.e(width).toInt())
                companion.i = com.moloco.sdk.xenoss.sdkdevkit.android.core.services.g_2(x, height)
                // A non-null onClick replaces the default handling. Otherwise the position is
                // rebuilt and acted on only when companion.a.d is non-null. It then goes to
                // companion.j.e, companion.a is called with a_2.a, and the point goes to
                // companion.f.a.
                if (onClick != null) {
                    onClick.invoke()
                } else {
                    val it = constraint.a
                    val x2 = u6.d_2.g(C0.b_2.d(it).toInt())
                    val y2 = u6.d_2.g(C0.b_2.e(it).toInt())
                    val position = com.moloco.sdk.xenoss.sdkdevkit.android.core.services.g_2(x2, y2)
                    val point = companion.a.d
                    if (point != null) {
                        companion.j.e(position)
                        companion.a(com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.vast.render.companion.a_2.a)
                        companion.f.a(point)
                    }
                }
                Unit
            }

            14 -> {
                val onClick = target as Function0<*>?
                val decorator = payload as com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.vast.render.dec.b_2
                val constraint = p1 as C0.b_2
                if (onClick != null) {
                    onClick.invoke()
                } else {
                    val it = constraint.a
                    val width = C0.b_2.d(it).toInt()
                    // Pixel coordinates are truncated to Int and divided by the system display
                    // density. With density 2.0, 300 px becomes 150 dips.
                    val dipsFromIntPx = width / Resources.getSystem().displayMetrics.density
                    val it2 = C0.b_2.e(it).toInt()
                    val dipsFromIntPx2 = it2 / Resources.getSystem().displayMetrics.density
                    val position = com.moloco.sdk.xenoss.sdkdevkit.android.core.services.g_2(dipsFromIntPx, dipsFromIntPx2)
                    // Nothing more happens unless decorator.a.b holds a click-through event.
                    val creativeClickThroughEvent = decorator.a.b
                    if (creativeClickThroughEvent != null) {
                        val tracker = decorator.e
                        // The tracker's list is used once: after v_2.h receives it, tracker.b is
                        // set to null. Later clicks then skip this block but still pass the event
                        // to decorator.b.a and call bf.C_2.C with the l_2 action.
                        val list = tracker.b as List<*>?
                        if (list != null) {
                            val adData = tracker.f as l0_2
                            val events = tracker.a as com.moloco.sdk.internal.services.events.c_2
                            val uiState = tracker.e as com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.ui.n
                            val squareView = uiState.b()
                            com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.vast.v_2.h(adData, list, squareView, events, position)
                            tracker.b = null
                        }
                        decorator.b.a(creativeClickThroughEvent)
                        val clickThrough = com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.vast.render.dec.a_2.ClickThrough
                        bf.C_2.C(
                            decorator.c,
                            null,
                            null,
                            com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.vast.render.ad.l_2(
                                decorator,
                                clickThrough,
                                null,
                                6
                            ),
                            3
                        )
                    }
                }
                Unit
            }

            15 -> {
                val onClick = target as Function0<*>?
                val linear = payload as com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.vast.render.linear.f_2
                val constraint = p1 as C0.b_2
                if (onClick != null) {
                    onClick.invoke()
                } else {
                    val it = constraint.a
                    val width = C0.b_2.d(it).toInt()
                    val dipsFromIntPx = width / Resources.getSystem().displayMetrics.density
                    val it2 = C0.b_2.e(it).toInt()
                    val dipsFromIntPx2 = it2 / Resources.getSystem().displayMetrics.density
                    val position = com.moloco.sdk.xenoss.sdkdevkit.android.core.services.g_2(dipsFromIntPx, dipsFromIntPx2)
                    // Converts the position the same way as case 14, then passes true and that
                    // position to linear.b.
                    linear.b(true, position)
                }
                Unit
            }

            16 -> {
                val node = target as w0.r_2
                val content = payload as s0.c_2
                val composer = p1 as k0.n
                a.a_2.a(node, content, composer, k0.b_2.A(49))
                Unit
            }

            17 -> {
                val manager = target as U_2
                val scope = payload as kotlinx.coroutines.CoroutineScope
                val menuScope = p1 as V.a_2
                val context = p2 as Context
                // Reads manager.l in two ways. getValue gives the Boolean passed to U.b_2.a, and
                // calling it gives the selection whose b is used as the text.
                val value = manager.l.getValue() as Boolean
                val selected = manager.l()
                val text = selected?.b
                val selection = manager.v
                val range =
                    if (selection != null) {
                        val value2 = selection.a
                        val b2 = manager.b
                        // selection.a packs two Ints into one Long. The high and low 32 bits are
                        // each mapped through b2.s and combined by F_2.b; for example
                        // 0x0000000200000005 yields s(2) and s(5).
                        val value3 = F_2.b(b2.s((value2 shr 32).toInt()), b2.s((value2 and 0xffffffffL).toInt()))
                        O_2(value3)
                    } else null
                val handler = manager.i
                val action = ContextActionFunction(manager, scope, context, 15)
                val INSTANCE = e0.u_2.a
                // The handler path needs Android P or later, non-null text and range, and an
                // e0.s_2 handler. Otherwise the action runs directly on menuScope. The U.b_2.a
                // items are then added only when both text and range exist.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P && text != null && range != null && handler != null && handler is e0.s_2) {
                    handler.b(menuScope, text, range.a, action)
                    U.b_2.a(menuScope, context, value, text, range.a)
                } else {
                    action.invoke(menuScope)
                    if (text != null && range != null) {
                        U.b_2.a(menuScope, context, value, text, range.a)
                    }
                }
                Unit
            }

            18 -> {
                val source = target as g1.P_2
                val content = payload as s0.c_2
                val composer = p1 as k0.n
                J_2.a(source, content, composer, k0.b_2.A(49))
                Unit
            }

            19 -> {
                val component = target as b1_2
                val item = payload as C4.i_2
                val composer = p1 as k0.n
                component.a(item, composer, k0.b_2.A(1))
                Unit
            }

            20 -> {
                val component = target as h1_2
                val it = payload as n3
                val composer = p1 as k0.n
                component.a(it, composer, k0.b_2.A(1))
                Unit
            }

            else -> {
                // Handles every caseIndex other than 0 to 20 and acts on one slot. A k0.i_2 goes
                // to owner.f's b. A B0_2 whose a is not a k0.p_2 is passed with slots and
                // slotIndex to k0.t_2.f, then to owner.e. A v0_2 goes to k0.t_2.f, then has d
                // called. Any other value is ignored.
                val owner = target as M9.b_2
                val slots = payload as J0_2
                val slotIndex = p1 as Int
                val slot = p2
                if (slot is k0.i_2) {
                    val applier = owner.f as m0.e_2
                    applier.b(slot)
                } else if (slot is B0_2) {
                    if (slot.a !is k0.p_2) {
                        k0.t_2.f(slots, slotIndex, slot)
                        owner.e(slot)
                    }
                } else if (slot is v0_2) {
                    k0.t_2.f(slots, slotIndex, slot)
                    slot.d()
                }
                Unit
            }
        }
    }
}
