/*
 * Bundles several unrelated one-argument callbacks into one class. The constructor stores a flag,
 * a target, a payload and a case number. Each call to invoke casts target, payload and its
 * argument to the types that case expects, then runs that branch. A mismatched case number
 * therefore throws ClassCastException only when invoked, not at construction. The secondary
 * constructor only swaps the order of the first two arguments.
 */
package app.dispatch2

import B.T_2
import android.net.Uri
import android.webkit.ValueCallback
import com.moloco.sdk.xenoss.sdkdevkit.android.core.services.c_2
import com.moloco.sdk.xenoss.sdkdevkit.android.core.services.d_2
import app.ssl.H_2
import app.ssl.N_2
import h0.o3_2
import h0.q3_2
import k0.d0_2
import kotlinx.coroutines.CoroutineScope

/** One-argument callback whose behaviour is chosen by [caseIndex]. */
class EventDispatchFunction(
    @JvmField val flag: Boolean,
    @JvmField val target: Any?,
    @JvmField val payload: Any?,
    @JvmField val caseIndex: Int,
) : (Any?) -> Any? {

    constructor(target: Any?, flag: Boolean, payload: Any?, caseIndex: Int) : this(
        flag,
        target,
        payload,
        caseIndex,
    )

    override fun invoke(p1: Any?): Any? {
        return when (caseIndex) {
            0 -> {
                val host = target as C3.j_2
                val items = payload as List<*>
                // Case 0 registers a new listener, built from the flag, the items and the host,
                // with host.h.j. It returns a T_2 made from tag 4, the host and that same listener
                // instance.
                val listener = RegisteredListener(flag, items, host)
                host.h.j.a(listener)
                T_2(4, host, listener)
            }

            1 -> {
                val state = target as P.z_2
                val scope = payload as CoroutineScope
                val receiver = p1 as d1.y_2
                // The flag picks the pair of d1.j_2 keys. When true, x and z get P.m_2 variants 0
                // and 1. When false, y and A get variants 2 and 3. Each action is wrapped in
                // d1.a_2 with a null first argument.
                if (flag) {
                    val action = P.m_2(scope, state, 0)
                    val config = receiver as d1.k_2
                    config.d(d1.j_2.x, d1.a_2(null, action))
                    val action2 = P.m_2(scope, state, 1)
                    config.d(d1.j_2.z, d1.a_2(null, action2))
                } else {
                    val action = P.m_2(scope, state, 2)
                    val config = receiver as d1.k_2
                    config.d(d1.j_2.y, d1.a_2(null, action))
                    val action2 = P.m_2(scope, state, 3)
                    config.d(d1.j_2.A, d1.a_2(null, action2))
                }
                Unit
            }

            2 -> {
                @Suppress("UNCHECKED_CAST")
                val callback = target as Function2<Any?, Any?, Any?>
                val it = payload as d0_2
                val compositeState = p1 as d_2
                // The state is written first and then read back, so the callback receives whatever
                // getValue returns after the write. The flag picks MUTE over UNMUTE.
                it.setValue(compositeState)
                callback.invoke(
                    it.getValue() as d_2,
                    if (flag) c_2.MUTE
                    else c_2.UNMUTE
                )
                Unit
            }

            3 -> {
                val handler = target as N_2
                @Suppress("UNCHECKED_CAST")
                val filePathCallback = payload as ValueCallback<Array<Uri>>
                val file = p1 as H_2
                // When file.d is true, the message goes to I3.e_2.G and the callback gets no
                // value; a null message throws at the !!. Otherwise the path strings are parsed to
                // Uris and delivered only when flag is set.
                if (file.d == true) {
                    val code = handler.b.a
                    val message = file.c
                    I3.e_2.G(message!!)
                } else {
                    @Suppress("UNCHECKED_CAST")
                    val path = file.b as List<String>
                    if (flag) {
                        filePathCallback.onReceiveValue(path.map { Uri.parse(it) }.toTypedArray<Uri>())
                    }
                }
                // This branch returns null, while the others return Unit or a T_2.
                null
            }

            else -> {
                // Handles every caseIndex other than 0 to 3. With flag set it first calls d1.w_2.d
                // on the receiver with 0. The name from q3_2 is then stored under key u before
                // d1.w_2.e applies the label.
                val label = target as String
                val pWvEvent = payload as o3_2
                val receiver = p1 as d1.y_2
                if (flag) {
                    d1.w_2.d(receiver, 0)
                }
                val name = q3_2(pWvEvent, 0)
                (receiver as d1.k_2).d(d1.j_2.u, d1.a_2(null, name))
                d1.w_2.e(label, receiver)
                Unit
            }
        }
    }
}
