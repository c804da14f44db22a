/*
 * Runs one of many small suspend bodies, chosen by the integer stage, against the single captured
 * object. The coroutine machinery calls create to copy the task with a new continuation. invoke
 * builds that copy and runs invokeSuspend on it directly with Unit. invokeSuspend hands its input
 * to v6.e_2.Q and then branches on stage. Most branches act on SDK state for side effects and
 * return Unit, while stages 0, 3, 8, 12 and 17 return a value.
 */
package app.tasks

import android.util.Base64
import com.applovin.communicator.AppLovinCommunicator
import com.applovin.communicator.AppLovinCommunicatorMessage
import com.moloco.sdk.internal.MolocoLogger
import com.moloco.sdk.internal.x_2
import com.moloco.sdk.internal.y_2
import com.moloco.sdk.internal.z_2
import com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.F_2
import com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.J_2
import com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.vast.l0_2
import com.unity3d.mediation.LevelPlay
import com.unity3d.mediation.impression.LevelPlayImpressionData
import org.json.JSONObject
import java.io.IOException
import java.util.ArrayList
import java.util.concurrent.Callable
import java.util.concurrent.atomic.AtomicBoolean
import kotlin.coroutines.Continuation

/**
 * Suspend lambda bodies sharing one class; [stage] selects the body run on [captured].
 */
class StageTask(
    val captured: Any?,
    completion: Continuation<Any?>?,
    val stage: Int
) : Ie.i_2(2, completion), (Any?, Any?) -> Any? {
    /**
     * The incoming value is ignored: the copy keeps only captured and stage, so it runs the same
     * body with the new continuation.
     */
    override fun create(value: Any?, completion: Continuation<Any?>?): Continuation<Any?> {
        return StageTask(captured, completion, stage)
    }

    override fun invoke(value: Any?, second: Any?): Any? {
        // The first argument is never read, and the second must be a Continuation or null, or the
        // cast throws.
        val task = create(value, second as Continuation<Any?>?) as StageTask
        return task.invokeSuspend(Unit)
    }

    override fun invokeSuspend(value: Any?): Any? {
        // Every stage passes the resume value here first, and no stage reads it afterwards.
        v6.e_2.Q(value)
        when (stage) {
            // Stage 0 hands captured straight back, while stages 1 and 13 do nothing and return
            // Unit.
            0 -> return captured
            1 -> return Unit
            2 -> {
                val bridge = captured as N4.d_2
                // Stage 2 holds bridge's monitor, so the flag checks and the writes to n_2, o and
                // j happen under one lock. It returns early when l is false or m is true.
                synchronized(bridge) {
                    if (!bridge.l || bridge.m) return Unit
                    // The first IOException is caught on its own, so a failing E only sets n_2 and
                    // the G step below still gets its chance.
                    try {
                        bridge.E()
                    } catch (e: IOException) {
                        bridge.n_2 = true
                    }
                    try {
                        // G runs only once i has reached 2000: for example, 1999 skips it and 2000
                        // calls it. A failure sets o and replaces j.
                        if (bridge.i >= 2000) bridge.G()
                    } catch (e: IOException) {
                        bridge.o = true
                        bridge.j = Rf.b_2.c(Rf.g_2())
                    }
                }
                return Unit
            }
            // Whatever the Callable returns becomes the task's result, and any exception it throws
            // propagates out of invokeSuspend.
            3 -> return (captured as Callable<*>).call()
            4 -> {
                val holder = captured as V4.v_2
                // Stage 4 runs only when an observer is attached. It passes null to e.b, hands c
                // (when non-null) and then the observer itself to source.c, and finally clears
                // holder.d.
                val observer = holder.d
                if (observer != null) {
                    val source = observer.d
                    observer.e.b(null)
                    observer.c?.let { callback -> source.c(callback) }
                    source.c(observer)
                }
                // Clearing d even when it was already null means a repeated run finds nothing and
                // does no work.
                holder.d = null
                return Unit
            }
            // Stages 5, 6, 16 and 18 each cast captured and make one call, so a captured object of
            // any other type throws ClassCastException.
            5 -> {
                ((captured as C3.v_2).a as Q8.C_2).a()
                return Unit
            }
            6 -> {
                (captured as com.moloco.sdk.acm.services.a_2).a.a()
                return Unit
            }
            7 -> {
                val observerTask = captured as N9.f_2
                // compareAndSet lets only the first run on a given observerTask log and register c
                // with b, even when the stage is run repeatedly or from several threads.
                if ((observerTask.d as AtomicBoolean).compareAndSet(false, true)) {
                    com.moloco.sdk.acm.services.b_2.b(
                        "ApplicationLifecycleObserver",
                        "Start observing application lifecycle events"
                    )
                    (observerTask.b as androidx.lifecycle.q_2).a(observerTask.c as com.moloco.sdk.acm.services.a_2)
                }
                return Unit
            }
            8 -> {
                // Reads the "exp" value from the token's second dot-separated segment.
                return try {
                    // Any exception in this chain is caught below: a missing element at index 1,
                    // Base64.decode rejecting the segment, or a JSONException for an absent or
                    // non-numeric exp.
                    val payload = Ye.n.n0(captured as String, charArrayOf(':')).get(1)
                    val token = Ye.n.o0(
                        payload,
                        arrayOf("."),
                        0,
                        6
                    ).get(1)
                    // The decoded bytes go through Ye.u_2.E before JSONObject, and getLong makes
                    // exp a required numeric field.
                    val expiry = JSONObject(
                        Ye.u_2.E(Base64.decode(token, 0))
                    ).getLong("exp")
                    // On success the expiry is wrapped in bidtoken.a_2 and y_2. On failure the
                    // exception text and -1 are wrapped in m_2 and x_2, so the caller gets a z_2
                    // either way.
                    y_2(com.moloco.sdk.internal.bidtoken.a_2(expiry)) as z_2
                } catch (exception: Exception) {
                    x_2(
                        com.moloco.sdk.internal.m_2(
                            exception.toString(),
                            -1
                        )
                    ) as z_2
                }
            }
            9 -> {
                val handlerTask = captured as com.moloco.sdk.internal.error.crash.b_2
                // The current default handler is stored in b before a_2 replaces it. Because of
                // the null check, a run that finds b already set changes nothing.
                if (handlerTask.b == null) {
                    handlerTask.b = Thread.getDefaultUncaughtExceptionHandler()
                    Thread.setDefaultUncaughtExceptionHandler(com.moloco.sdk.internal.error.crash.a_2(handlerTask))
                }
                return Unit
            }
            10 -> {
                val adTypeTask = captured as I3.e_2
                // Stage 10 walks the provider list held by the lazy d. An entry in the p_2 state
                // is only logged, an entry in the q_2 state is skipped, and an entry in the r_2
                // state is subscribed.
                for (providerEntry in (adTypeTask.d as Lazy<*>).value as List<com.moloco.sdk.internal.ilrd.provider.c_2>) {
                    val state = when (providerEntry.a) {
                        // Both branches read e.value.value, so the state does not depend on a.
                        0 -> providerEntry.e.value.value
                        else -> providerEntry.e.value.value
                    }
                    when (state) {
                        is com.moloco.sdk.internal.ilrd.p_2 -> {
                            MolocoLogger.warn(
                                "IlrdService",
                                "Failed to subscribe to ${providerEntry.a()} ILRD: ${state.a}"
                            )
                        }
                        is com.moloco.sdk.internal.ilrd.r_2 -> {
                            val kind = providerEntry.a
                            // Locking on the entry keeps the subscription attempt and the g
                            // updates that follow from overlapping another subscription of the
                            // same entry.
                            val result: Any? = synchronized(providerEntry) {
                                val subscribed: Any? = when (kind) {
                                    0 -> {
                                        val instance: Any? = try {
                                            // Fails here when the AppLovin SDK is unavailable.
                                            AppLovinCommunicatorMessage.b
                                            // The no-argument getInstance is tried first, and a
                                            // Throwable from it falls back to the overload that
                                            // takes the entry's b.
                                            try {
                                                AppLovinCommunicator.getInstance()
                                            } catch (e: Throwable) {
                                                AppLovinCommunicator.getInstance(providerEntry.b)
                                            }
                                        } catch (e: Throwable) {
                                            v6.e_2.p(e)
                                        }
                                        // A null from Be.o_2.a on the lookup result leads to a
                                        // subscription on "max_revenue_events" with a b_2
                                        // listener. A non-null value is passed to v6.e_2.p
                                        // instead.
                                        val failure = Be.o_2.a(instance)
                                        if (failure == null) {
                                            (instance as AppLovinCommunicator).subscribe(
                                                com.moloco.sdk.internal.ilrd.provider.b_2(providerEntry),
                                                "max_revenue_events"
                                            )
                                            Unit
                                        } else {
                                            v6.e_2.p(failure)
                                        }
                                    }
                                    else -> {
                                        val registered: Any? = try {
                                            // Fails here when the LevelPlay SDK is unavailable.
                                            LevelPlay
                                            // Both LevelPlay references are touched before the
                                            // listener is added, so when the library is
                                            // unavailable the throw lands in the catch.
                                            LevelPlayImpressionData.Companion
                                            LevelPlay.addImpressionDataListener(
                                                com.moloco.sdk.internal.ilrd.provider.e_2(providerEntry)
                                            )
                                            Unit
                                        } catch (e: Throwable) {
                                            v6.e_2.p(e)
                                        }
                                        val failure = Be.o_2.a(registered)
                                        if (failure != null) v6.e_2.p(failure) else Unit
                                    }
                                }
                                // A non-null Be.o_2.a result stores p_2 with the throwable's text
                                // in g. Any result that is not a Be.n then stores q_2.a.
                                Be.o_2.a(subscribed)?.let { throwable ->
                                    providerEntry.g.l(null, com.moloco.sdk.internal.ilrd.p_2(throwable.toString()))
                                }
                                if (subscribed !is Be.n) {
                                    providerEntry.g.l(null, com.moloco.sdk.internal.ilrd.q_2.a)
                                }
                                subscribed
                            }
                            Be.o_2.a(result)?.let { throwable ->
                                MolocoLogger.warn(
                                    "IlrdService",
                                    "Failed to subscribe to ${providerEntry.a()} ILRD: $throwable"
                                )
                            }
                            // Only a result that is not a Be.n records the entry in f and passes
                            // f.value, wrapped in I3.u0_2 with a P3.d_2 for this task, to ef.n.v
                            // in scope b. Adding the same entry object again leaves the set
                            // unchanged.
                            if (result !is Be.n) {
                                (adTypeTask.f as MutableSet<Any?>).add(providerEntry)
                                val callbackChannel = when (providerEntry.a) {
                                    0 -> providerEntry.f.value
                                    else -> providerEntry.f.value
                                }
                                ef.n.v(
                                    I3.u0_2(
                                        callbackChannel,
                                        P3.d_2(adTypeTask, null, 8),
                                        2
                                    ),
                                    adTypeTask.b as kotlinx.coroutines.CoroutineScope
                                )
                            }
                        }
                        is com.moloco.sdk.internal.ilrd.q_2 -> {}
                        else -> throw NoWhenBranchMatchedException()
                    }
                }
                return Unit
            }
            // Stage 11 clears every entry through a's editor and commits before returning.
            11 -> {
                (captured as com.moloco.sdk.internal.services.init.g_2).a.edit().clear().commit()
                return Unit
            }
            12 -> {
                val nativeTask = captured as F_2
                // Stage 12 maps c.a through J_2.a, stores the result in g for later reads, logs it
                // and returns the same value.
                val creativeType = J_2.a(nativeTask.c.a)
                nativeTask.g = creativeType
                MolocoLogger.debug(
                    "AggregatedFullscreenAd",
                    "Native ad resolved creativeType: $creativeType"
                )
                return creativeType
            }
            13 -> return Unit
            14 -> {
                val impressionTask = captured as com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.vast.render.companion.g_2
                // Stage 14 passes the pending impressions to v_2.g only when d is non-null and
                // then nulls d, so a later run does not repeat them. The a(c_2.a) call follows
                // every time.
                val tracker = impressionTask.j
                val impressions = tracker.d as ArrayList<*>?
                if (impressions != null) {
                    com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.vast.v_2.g(
                        tracker.f as l0_2,
                        impressions,
                        null,
                        14
                    )
                    tracker.d = null
                }
                impressionTask.a(com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.vast.render.companion.c_2.a)
                return Unit
            }
            15 -> {
                val impressionTask = captured as com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.vast.render.dec.b_2
                val tracker = impressionTask.e
                // Stage 15 follows the same pass-once pattern on c, then gives bf.C_2.C an l_2
                // built with DisplayStarted, along with the task's c.
                val impressions = tracker.c as List<*>?
                if (impressions != null) {
                    com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.vast.v_2.g(
                        tracker.f as l0_2,
                        impressions,
                        null,
                        14
                    )
                    tracker.c = null
                }
                bf.C_2.C(
                    impressionTask.c,
                    null,
                    null,
                    com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.vast.render.ad.l_2(
                        impressionTask,
                        com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.vast.render.dec.a_2.DisplayStarted,
                        null,
                        6
                    ),
                    3
                )
                return Unit
            }
            16 -> {
                (captured as com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.vast.render.linear.f_2)
                    .a(com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.vast.render.linear.b_2.c)
                return Unit
            }
            17 -> {
                captured as e0.s_2
                // Stage 17 computes f from b and c, stores it on captured and returns it.
                captured.f = G0.m_2.f(captured.b, captured.c)
                return captured.f
            }
            18 -> {
                (captured as h0.x4_2).a()
                return Unit
            }
            else -> {
                (captured as w1.u_2).show()
                // This point is reached only when stage lies outside 0 through 18, after show has
                // run on captured cast to w1.u_2.
                return Unit
            }
        }
    }
}
