/*
 * Runs one deferred action chosen by an integer code, applying it to three untyped arguments that
 * the creator stored in a fixed order. run() casts each argument to the type its case expects and
 * then forwards it, updates shared tracker or plugin state, or resolves a TaskCompletionSource or
 * reply callback. The code must match the argument layout: a wrong type makes the cast throw
 * ClassCastException, and only the task-based cases catch that and pass it on to the caller. No
 * state is kept between runs, so one instance holds exactly one action.
 */
package dispatch

import activity.ActivityWatcher
import bridge.AnalyticsBridge
import bridge.ReplyCallback
import callbacks.TaggedCallback
import core.CoreApp
import crash.CrashPlugin
import crash.ResultMap
import event.EventEnvelope
import event.EventPriority
import events.EventTarget
import listener.TaggedListener
import media.LoadInfo
import media.PeriodKey
import media.SourceListener
import media.TaggedProvider
import modellog.DeleteResult
import modellog.EventType
import modellog.LogEvent
import models.ModelStore
import monitor.AppStateTracker
import network.RequestMetric
import perf.MetricRequest
import perf.PerfPlugin
import perfcore.PerfService
import platform.MethodResult
import platform.SurfaceHost
import playback.EventRelay
import playback.PlaybackComponent
import playback.PlaybackPlayerBase
import playbackanalytics.PlaybackAnalytics
import player.PeriodHolder
import player.PlayerBase
import player.PlayerComponent
import remote.RemoteSettings
import result.Outcome
import selection.ActionModeCallback
import selection.MenuSpec
import selection.SelectionController
import selection.SelectionSession
import sender.EventSender
import session.PlaybackPeriod
import settings.SignalSet
import signals.SignalsBuilder
import source.LoadEvent
import source.PeriodRef
import task.TaggedCallable
import timing.Stopwatch
import tracking.QueueTracker
import transport.TransportHub
import reporting.CrashReporter
import util.AdCallback

import android.app.Activity
import android.content.Context
import android.util.Log
import android.util.Pair
import android.view.ActionMode
import android.view.SurfaceHolder
import android.view.SurfaceView
import android.view.View
import android.view.ViewGroup

import androidx.fragment.app.E0_2

import com.applovin.impl.a1_2
import com.applovin.impl.e3_2
import com.applovin.impl.f2_2
import com.applovin.impl.g1_2
import com.applovin.impl.g2_2
import com.applovin.impl.h1_2
import com.applovin.impl.h4
import com.applovin.impl.mediation.ads.MaxAdViewImpl
import com.applovin.impl.mediation.ads.MaxFullscreenAdImpl
import com.applovin.impl.n7_2
import com.applovin.impl.n8_2
import com.applovin.mediation.MaxAd
import com.applovin.mediation.MaxError
import com.applovin.sdk.AppLovinPostbackListener
import com.google.ads.mediation.mintegral.MintegralMediationAdapter
import com.google.android.gms.ads.mediation.InitializationCompleteCallback
import com.google.android.gms.tasks.TaskCompletionSource
import com.google.android.gms.tasks.Tasks
import com.google.common.collect.ImmutableList
import com.google.firebase.perf.metrics.Trace
import com.google.firebase.perf.session.gauges.GaugeManager
import com.mbridge.msdk.config.dynamic.binddata.wrapper.d_2

import java.util.HashMap
import java.util.Objects

/**
 * Runs one of several deferred actions, chosen by [type], on the three stored arguments.
 */
class DispatchTask(
    @JvmField val param1: Any?,
    @JvmField val param2: Any?,
    @JvmField val param3: Any?,
    @JvmField val type: Int
) : Runnable {
    /**
     * Drops the adapter argument and stores settings, context and callback in that order under
     * code 13, which is the layout case 13 reads back.
     */
    constructor(
        mintegralAdapter: MintegralMediationAdapter?,
        settings: Map<*, *>?,
        context: Context?,
        callback: InitializationCompleteCallback?
    ) : this(settings, context, callback, 13)

    /**
     * Swaps the order, so param1 holds the callback and param2 the trace name; case 10 reads them
     * in that swapped order.
     */
    constructor(
        name: String?,
        callback: ReplyCallback?,
        plugin: PerfPlugin?
    ) : this(callback, name, plugin, 10)

    /**
     * Each branch returns right after its work, so exactly one action runs per call.
     */
    @Suppress("UNCHECKED_CAST")
    override fun run() {
        // Codes 0 to 28 have their own branches, and any other value, negative ones included,
        // falls to the else branch.
        when (type) {
            0 -> {
                // Passes the arguments through after nullable casts, so null values reach the
                // callee unchanged.
                com.mbridge.msdk.config.dynamic.binddata.wrapper.a_2.c(
                    param1 as d_2?,
                    param2 as String?, param3
                )
                return
            }
            1 -> {
                SurfaceHost.bindSurface(
                    param1 as SurfaceHost?,
                    param2 as SurfaceView?,
                    param3 as SurfaceHolder.Callback?
                )
                return
            }
            2 -> {
                // Casts without a question mark, so a null component or builder throws here before
                // the tracker is touched.
                val component = param1 as PlayerComponent
                val builder = param2 as ImmutableList.Builder<*>
                val readingPeriod = param3 as PeriodKey?
                val analytics = component.analytics
                val queue = builder.build()
                val tracker = analytics.queueTracker
                val player = analytics.player
                // The tracker keeps its own immutable copy of the built list, so later use of the
                // builder cannot change the stored queue.
                tracker.queue = ImmutableList.copyOf(queue)
                // With a queue of [A, B] and a reading period of B, the playing period becomes A
                // and the reading period B; an empty queue leaves both as they were.
                if (!queue.isEmpty()) {
                    tracker.playingPeriod = queue[0] as PeriodKey
                    // The reading period must be non-null whenever the queue is non-empty, because
                    // the non-null assertion throws NullPointerException otherwise.
                    tracker.readingPeriod = readingPeriod!!
                }
                // A current period that is already set is kept; it is only derived from the
                // player, queue, playing period and held period when it is still null.
                if (tracker.currentPeriod == null) {
                    tracker.currentPeriod = QueueTracker.findCurrentPeriod(
                        player,
                        tracker.queue as ImmutableList<*>,
                        tracker.playingPeriod as PeriodKey?,
                        tracker.period as PeriodHolder?
                    )
                }
                // The timeline refresh runs on every call, even when the queue is empty.
                tracker.refreshTimeline((player as PlayerBase).currentTimeline())
                return
            }
            3 -> {
                // Same steps as case 2, but with the playback-side period and player types.
                val component = param1 as PlaybackComponent
                val builder = param2 as ImmutableList.Builder<*>
                val readingPeriod = param3 as PeriodRef?
                val analytics = component.analytics
                val queue = builder.build()
                val tracker = analytics.queueTracker
                val player = analytics.player
                tracker.queue = ImmutableList.copyOf(queue)
                if (!queue.isEmpty()) {
                    tracker.playingPeriod = queue[0] as PeriodRef
                    tracker.readingPeriod = readingPeriod!!
                }
                if (tracker.currentPeriod == null) {
                    tracker.currentPeriod = QueueTracker.findCurrentPlaybackPeriod(
                        player,
                        tracker.queue as ImmutableList<*>,
                        tracker.playingPeriod as PeriodRef?,
                        tracker.period as PlaybackPeriod?
                    )
                }
                tracker.refreshPlaybackTimeline((player as PlaybackPlayerBase).currentTimeline())
                return
            }
            4 -> {
                val relay = param1 as EventRelay
                val pair = param2 as Pair<*, *>
                val loadEvent = param3 as LoadEvent?
                (relay.owner.listener as PlaybackAnalytics).onLoadEvent(
                    pair.first as Int?,
                    pair.second as PeriodRef?,
                    loadEvent
                )
                return
            }
            5 -> {
                val watcher = param1 as ActivityWatcher
                val result = param2 as MethodResult
                val activity = param3 as Activity
                // 0 means the given activity is still the watched one, and 1 means it has changed.
                var state = 0
                // Refreshes the watcher before its reference is read, so the comparison uses the
                // watcher's refreshed state.
                watcher.refresh()
                // A finishing or destroyed activity counts as a change at once, without any look
                // at the watcher.
                if (!activity.isFinishing && !activity.isDestroyed) {
                    var current: Activity? = null
                    val ref = watcher.activityRef
                    if (ref != null) {
                        current = ref.get()
                    }
                    // Report a change when the watched activity is gone or is another one
                    if (current == null || current !== activity) {
                        // Compares by identity: a live activity gives 0 only when the watcher
                        // holds that same instance, and a cleared reference gives 1.
                        state = 1
                    }
                } else {
                    state = 1
                }
                result.success(state)
                return
            }
            6 -> {
                val bridge = param1 as AnalyticsBridge
                val value = param2 as String?
                val source = param3 as TaskCompletionSource<Any?>
                try {
                    // A call that returns normally resolves the task with null, and any exception
                    // fails it.
                    bridge.analytics.a.zzo(value)
                    source.setResult(null)
                } catch (e: Exception) {
                    source.setException(e)
                }
                return
            }
            7 -> {
                val plugin = param1 as CrashPlugin
                val source = param2 as TaskCompletionSource<Any?>
                val app = param3 as CoreApp
                try {
                    // The map stays empty unless the app is the default one, and the caller still
                    // gets that empty map as a success.
                    val map: MutableMap<String, Any?> = ResultMap()
                    // Runs before the name check, so an exception from it fails the task rather
                    // than giving a partial map.
                    app.ensureActive()
                    if (app.name == "[DEFAULT]") {
                        map.put(
                            "isCrashlyticsCollectionEnabled",
                            CrashPlugin.isCollectionEnabled(plugin, CoreApp.defaultInstance())
                        )
                    }
                    source.setResult(map)
                } catch (e: Exception) {
                    source.setException(e)
                }
                return
            }
            8 -> {
                val plugin = param1 as CrashPlugin
                val arguments = param2 as Map<*, *>
                val source = param3 as TaskCompletionSource<Any?>
                try {
                    // A missing key makes requireNonNull throw NullPointerException, and a
                    // non-Boolean value makes the cast throw ClassCastException; both end up on
                    // the task.
                    val enabled = arguments["enabled"]
                    Objects.requireNonNull(enabled)
                    val flag = enabled as Boolean
                    CrashReporter.instance().setCollectionEnabled(flag)
                    val map: MutableMap<String, Any?> = ResultMap()
                    // The reply reports the state read back for the default app after the change,
                    // not the flag that came in.
                    map.put(
                        "isCrashlyticsCollectionEnabled",
                        CrashPlugin.isCollectionEnabled(plugin, CoreApp.defaultInstance())
                    )
                    source.setResult(map)
                } catch (e: Exception) {
                    source.setException(e)
                }
                return
            }
            9 -> {
                // Keys are cast to String, so a non-string key fails the whole task with a
                // ClassCastException.
                val map = param1 as Map<*, *>
                val settings = param2 as RemoteSettings
                val source = param3 as TaskCompletionSource<Any?>
                try {
                    val builder = SignalsBuilder()
                    builder.values = HashMap()
                    // Only strings, whole numbers, doubles and nulls are passed on
                    for (entry in map.entries) {
                        val key = entry.key as String
                        val value = entry.value
                        if (value is String) {
                            builder.values.put(key, value)
                            continue
                        }
                        // Numbers become their decimal text, so 42 becomes "42" and 1.5 becomes
                        // "1.5"; Booleans and all other types are dropped.
                        if (value is Long) {
                            builder.values.put(key, value.toString())
                            continue
                        }
                        if (value is Int) {
                            builder.values.put(key, value.toString())
                            continue
                        }
                        if (value is Double) {
                            builder.values.put(key, value.toString())
                            continue
                        }
                        if (value == null) {
                            builder.values.put(key, null)
                        }
                    }
                    val signals = SignalSet(builder)
                    // Blocks until the settings executor has run the callable; Tasks.await
                    // rethrows a failed task as ExecutionException, which the catch below turns
                    // into a failed task.
                    Tasks.await(Tasks.call(settings.executor, TaggedCallable(7, settings, signals)))
                    source.setResult(null)
                } catch (e: Exception) {
                    source.setException(e)
                }
                return
            }
            10 -> {
                val name = param2 as String?
                val callback = param1 as ReplyCallback
                try {
                    // Called before the trace is built, so a failure there goes to the error reply
                    // and no id is used up.
                    PerfService.instance()
                    val trace = Trace(
                        name,
                        TransportHub.shared,
                        TaggedProvider(22),
                        AppStateTracker.instance(),
                        GaugeManager.getInstance()
                    )
                    trace.start()
                    // Ids count up from the current value: with nextTraceId at 5 the trace is
                    // stored under 5, the counter becomes 6, and the caller gets 5 back as a Long
                    // to use in later calls.
                    val id = PerfPlugin.nextTraceId
                    PerfPlugin.nextTraceId = id + 1
                    PerfPlugin.traces.put(id, trace)
                    // The trace is started and stored before the reply, so the id already maps to
                    // a running trace when the caller gets it.
                    callback.invoke(Outcome(id.toLong()))
                } catch (e: Exception) {
                    PerfPlugin.reportError(callback, e)
                }
                return
            }
            11 -> {
                val request = param1 as MetricRequest
                val callback = param2 as ReplyCallback
                try {
                    // Maps the method enum by ordinal, so ordinal 2 gives "GET"; an ordinal past 8
                    // throws, and the catch sends that to the error reply.
                    val method: String = when (request.method.ordinal) {
                        0 -> "CONNECT"
                        1 -> "DELETE"
                        2 -> "GET"
                        3 -> "HEAD"
                        4 -> "OPTIONS"
                        5 -> "PATCH"
                        6 -> "POST"
                        7 -> "PUT"
                        8 -> "TRACE"
                        else -> throw NoWhenBranchMatchedException()
                    }
                    PerfService.instance()
                    val url = request.url
                    val metric = RequestMetric(url, method, TransportHub.shared, Stopwatch())
                    val timer = metric.timer
                    // The stopwatch is reset right before its start time is copied into the
                    // metric, so the recorded start is the moment the metric was registered.
                    timer.reset()
                    metric.builder.setStartTime(timer.startTime)
                    // Uses its own counter, separate from the trace ids, so a trace and a metric
                    // can share the same number.
                    val id = PerfPlugin.nextMetricId
                    PerfPlugin.nextMetricId = id + 1
                    PerfPlugin.metrics.put(id, metric)
                    callback.invoke(Outcome(id.toLong()))
                } catch (e: Exception) {
                    PerfPlugin.reportError(callback, e)
                }
                return
            }
            12 -> {
                val controller = param1 as SelectionController
                val spec = param2 as MenuSpec?
                val session = param3 as SelectionSession
                // Asks for a floating action mode and stores whatever comes back, null included.
                val mode = controller.view.startActionMode(ActionModeCallback(spec), ActionMode.TYPE_FLOATING)
                controller.actionMode = mode
                // A null mode means no action mode was started, so the selection session is closed
                // instead of being left open.
                if (mode == null) {
                    session.close()
                }
                return
            }
            13 -> {
                val settings = param1 as Map<*, *>?
                val context = param2 as Context?
                val callback = param3 as InitializationCompleteCallback?
                MintegralMediationAdapter.d.init(settings, context, TaggedListener(context, false, callback, 15))
                return
            }
            14 -> {
                val container = param1 as ViewGroup
                val view = param2 as View?
                val effect = param3 as androidx.fragment.app.e_2
                // Ends the view's transition on the container before effect is passed to the call
                // below.
                container.endViewTransition(view)
                effect.c.a.c(effect)
                return
            }
            15 -> {
                val lastIn = param1 as E0_2
                val firstOut = param2 as E0_2
                val transitionEffect = param3 as androidx.fragment.app.n
                val inFragment = lastIn.c
                val outFragment = firstOut.c
                val isPop = transitionEffect.o
                if (isPop) {
                    outFragment.getEnterTransitionCallback()
                } else {
                    inFragment.getEnterTransitionCallback()
                }
                return
            }
            16 -> {
                // Reads the index and the period key from the target itself, so only the load info
                // comes from the third argument.
                val target = param1 as EventTarget
                val listener = param2 as SourceListener
                val loadInfo = param3 as LoadInfo?
                listener.onMediaEvent(target.windowIndex, target.periodKey, loadInfo)
                return
            }
            17 -> {
                val store = param1 as ModelStore
                val modelName = param2 as String?
                val source = param3 as TaskCompletionSource<Any?>
                // The delete result is taken before the task is resolved, and the task is resolved
                // before any logging.
                val deleted = store.delete(modelName)
                // The caller sees success even if logging fails later, because logging errors
                // never reach this task.
                source.setResult(null)
                val logger = store.logger
                // With logging turned off, nothing past this point runs and the delete result is
                // not sent.
                if (logger.isEnabled()) {
                    try {
                        val transport = logger.transport
                        // Both required properties are always set here
                        val flags = (1 or 2 or 2).toByte()
                        if (flags.toInt() != 3) {
                            val builder = StringBuilder()
                            if ((flags.toInt() and 1) == 0) {
                                builder.append(" modelType")
                            }
                            if ((flags.toInt() and 2) == 0) {
                                builder.append(" isSuccessful")
                            }
                            throw IllegalStateException("Missing required properties:$builder")
                        }
                        // Wraps the delete result in a model-delete event together with the
                        // logger's model info.
                        val result = DeleteResult(deleted)
                        val eventType = EventType.REMOTE_MODEL_DELETE_ON_DEVICE
                        val modelInfo = logger.modelInfo()
                        val event = LogEvent(eventType, modelInfo, null, result)
                        (transport.senderProvider.get() as EventSender).send(
                            EventEnvelope(event, EventPriority.DEFAULT, null),
                            TaggedCallback(10)
                        )
                    } catch (e: RuntimeException) {
                        // Only RuntimeException is caught; it is written to the log and the action
                        // ends normally.
                        Log.e("FirebaseMlLogger", "Exception thrown from the logging side", e)
                    }
                }
                return
            }
            18 -> {
                // Cases 18 to 28 and the else branch forward after nullable casts only, so null
                // arguments are not rejected here.
                a1_2.b(param1 as a1_2?, param2 as com.applovin.impl.w0_2?, param3 as Activity?)
                return
            }
            19 -> {
                com.applovin.impl.adview.a_2.n(
                    param1 as com.applovin.impl.adview.a_2?,
                    param2 as String?,
                    param3 as String?
                )
                return
            }
            20 -> {
                g1_2.b(param1 as g1_2?, param2 as h1_2?, param3 as AdCallback?)
                return
            }
            21 -> {
                g1_2.a(param1 as g1_2?, param2 as List<*>?, param3 as AdCallback?)
                return
            }
            22 -> {
                g2_2.b(param1 as g2_2?, param2 as f2_2?, param3 as List<*>?)
                return
            }
            23 -> {
                h4.d(param1 as h4?, param2 as String?, param3 as Runnable?)
                return
            }
            24 -> {
                h4.a(param1 as h4?, param2 as View?, param3 as List<*>?)
                return
            }
            25 -> {
                MaxAdViewImpl.l(
                    param1 as MaxAdViewImpl?,
                    param2 as com.applovin.impl.mediation.ads.a_2.a_3?,
                    param3 as com.applovin.impl.i_2?
                )
                return
            }
            26 -> {
                MaxFullscreenAdImpl.b_2.d(param1 as MaxFullscreenAdImpl.b_2?, param2 as e3_2?, param3 as MaxAd?)
                return
            }
            27 -> {
                MaxFullscreenAdImpl.b_2.b(param1 as MaxFullscreenAdImpl.b_2?, param2 as String?, param3 as MaxError?)
                return
            }
            28 -> {
                n7_2.b(
                    param1 as com.applovin.impl.sdk.l_2?,
                    param2 as String?,
                    param3 as com.applovin.impl.sdk.ad.b_2?
                )
                return
            }
            else -> {
                // Any code without a branch of its own, such as 29 or -1, ends up here, so a wrong
                // code shows up as a ClassCastException on these casts.
                n8_2.g(
                    param1 as n8_2?,
                    param2 as com.applovin.impl.sdk.network.e_2?,
                    param3 as AppLovinPostbackListener?
                )
                return
            }
        }
    }
}
