/*
 * Bridges many callback interfaces onto one object: the kind number, fixed at construction, picks
 * the behaviour, and the delegate holds whatever object the callbacks act on. Some constructors
 * build the delegate themselves (a channel, a thread pool, spring specs or a container chosen by
 * kind), while others take one from the caller. Each callback casts delegate to the type it
 * expects, so it must only be invoked on an instance whose delegate has that type, or a
 * ClassCastException follows. Only onMethodCall and onAdLoaded branch on kind; the other callbacks
 * ignore it.
 */
package app.bridge

import adformats.CachedAd
import ads.AdLoadListener
import ads.AdRequest
import analytics.AnalyticsEventsManager
import android.os.Handler
import animation.AnimationVector
import animation.Animations
import animation.FloatAnimationSpec
import animation.FloatSpringSpec
import animation.PrefetchCallback
import bidding.PendingAd
import cache.AdCache
import capabilities.RendererCapabilities
import channel.BinaryMessenger
import channel.JsonMessageCodec
import channel.JsonMethodCodec
import channel.MethodCall
import channel.MethodCallHandler
import channel.MethodChannel
import channel.Reply
import cn.thinkingdata.analytics.ThinkingAnalyticsSDK
import collection.MutableVector
import com.google.android.gms.ads.OnUserEarnedRewardListener
import com.google.android.gms.ads.rewarded.RewardItem
import com.google.crypto.tink.subtle.EngineWrapper
import com.moloco.sdk.publisher.AdShowListener
import com.moloco.sdk.publisher.MolocoAd
import com.moloco.sdk.publisher.MolocoAdError
import common.MessageChannel
import common.PointerInputEvent
import crypto.CryptoConfig
import display.Logging
import display.TimerListener
import drm.SessionError
import drm.SessionEventDispatcher
import engine.DartMessenger
import events.InternalPointerEvent
import format.Constants
import format.Format
import format.MimeTypes
import handlers.DefaultCallHandler
import impression.DisplayCallbacks
import io.reactivex.FlowableEmitter
import io.reactivex.FlowableOnSubscribe
import java.security.GeneralSecurityException
import java.security.Provider
import java.security.Security
import java.util.ArrayList
import java.util.UUID
import java.util.concurrent.CompletableFuture
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.SynchronousQueue
import java.util.concurrent.ThreadPoolExecutor
import java.util.concurrent.TimeUnit
import layout.PositionCalculator
import lazylayout.LayoutInfo
import lazylayout.LazyLayoutState
import logging.Logger
import media.AudioRenderer
import media.DispatchTask
import media.ImpressionCallback
import net.HttpStatusException
import playback.SessionCallbacks
import pointer.PointerChange
import pointer.PointerEventData
import pointer.PreviousPointerData
import prefetch.PrefetchRequest
import rest.Call
import rest.Callback
import rest.Response
import rewarded.RewardedAd
import rewarded.RewardedAdHandler
import security.EngineStrategy
import snapshots.SnapshotHelper
import sparse.LongSparseArray
import support.DefaultHandler
import threading.WorkerThreadFactory
import unit.Constraints
import util.Log
import util.Platform

/**
 * Shared implementation of many callback interfaces; [kind] selects the behaviour
 * where one method serves several uses, and [delegate] holds the object it works on.
 */
class DelegatingAdapter : MethodCallHandler, Animations, SessionCallbacks, TimerListener, AdLoadListener,
    FlowableOnSubscribe<Any?>, OnUserEarnedRewardListener, EngineStrategy, cn.thinkingdata.analytics.g_2,
    AdShowListener, Callback {
    /**
     * Fixed once built; onMethodCall tests it against 2, onAdLoaded against 15, and any other
     * value takes their fallback branch.
     */
    @JvmField
    val kind: Int

    /**
     * Public and mutable, so a caller can attach the target after construction, for example the
     * CompletableFuture that onResponse and onFailure complete.
     */
    @JvmField
    var delegate: Any? = null

    /**
     * Leaves delegate null, so it has to be assigned before any callback that casts it to a
     * non-null type.
     */
    constructor(kind: Int, flag: Boolean) {
        this.kind = kind
    }

    constructor(delegate: Any?, kind: Int) {
        this.kind = kind
        this.delegate = delegate
    }

    // Key event channel
    constructor(messenger: BinaryMessenger) {
        kind = 0
        delegate = MessageChannel(
            messenger,
            "flutter/keyevent",
            JsonMessageCodec.INSTANCE,
            null,
            2,
        )
    }

    // Navigation channel with its method call handler attached
    constructor(messenger: DartMessenger) {
        kind = 1
        val callHandler = DefaultCallHandler(2)
        val methodChannel = MethodChannel(
            messenger,
            "flutter/navigation",
            JsonMethodCodec.INSTANCE,
            null,
        )
        delegate = methodChannel
        // Incoming calls on the navigation channel go to callHandler, not to this adapter's
        // onMethodCall.
        methodChannel.setMethodCallHandler(callHandler)
    }

    constructor(threadFactory: WorkerThreadFactory) {
        kind = 8
        // Core size 0, an unbounded maximum and a SynchronousQueue mean a task submitted while no
        // thread is idle starts a new thread; idle threads end after 60 seconds, so an unused pool
        // holds none.
        delegate = ThreadPoolExecutor(
            0,
            Int.MAX_VALUE,
            60L,
            TimeUnit.SECONDS,
            SynchronousQueue(),
            threadFactory,
        )
    }

    constructor(kind: Int) {
        this.kind = kind
        // Kind 14 gives a vector with room for 16 prefetch requests, 16 an empty LongSparseArray
        // and 28 a regex; every other kind falls back to DefaultHandler.
        delegate = when (kind) {
            14 -> MutableVector(arrayOfNulls<PrefetchRequest>(16))
            16 -> LongSparseArray(null)
            // Accepts two or more dot-separated lowercase segments, each starting with a letter:
            // "com.app2" matches, while "app" and "com.2app" do not.
            28 -> Regex("^[a-z][a-z0-9]*(\\.[a-z][a-z0-9]*)+$")
            else -> DefaultHandler(19)
        }
    }

    // One spring spec per vector dimension
    constructor(dampingRatio: Float, stiffness: Float, vector: AnimationVector) {
        // For a three-element vector, specs 0 to 2 share the damping ratio and stiffness and take
        // component i as their third argument; get(index) later returns them.
        kind = 4
        val size = vector.size()
        val specs = arrayOfNulls<FloatSpringSpec>(size)
        for (i in 0 until size) {
            specs[i] = FloatSpringSpec(dampingRatio, stiffness, vector.get(i))
        }
        delegate = specs
    }

    fun onCompleted(call: SessionEventDispatcher) {}

    /**
     * Fails the future held in delegate with the transport error, so anyone waiting on it receives
     * t.
     */
    override fun onFailure(response: Call, t: Throwable) {
        (delegate as CompletableFuture<*>).completeExceptionally(t)
    }

    /**
     * Completes the same future: a response that raw.isSuccessful accepts yields its body, which
     * may be null, and any other status becomes an HttpStatusException wrapping the response.
     */
    override fun onResponse(response: Call, original: Response) {
        @Suppress("UNCHECKED_CAST")
        val future = delegate as CompletableFuture<Any?>
        if (original.raw.isSuccessful()) {
            future.complete(original.body)
            // Returning here keeps the error path from also running after a success.
            return
        }
        future.completeExceptionally(HttpStatusException(original))
    }

    fun getConfig(): CryptoConfig? = null
    fun onEvent(call: SessionEventDispatcher) {}
    fun isSupported(identifier: String): Boolean = false
    /**
     * The flush runs only after the plugin helper call has returned.
     */
    override fun f(sdk: ThinkingAnalyticsSDK) {
        cn.thinkingdata.analytics.utils.plugin.b_2.a(delegate as cn.thinkingdata.analytics.utils.plugin.a_2, sdk)
        sdk.flush()
    }
    /**
     * Puts the loaded ad in the cache's concurrent map under the request key, replacing any
     * earlier entry for that key; kind 15 casts the ad to CachedAd and every other kind casts it
     * to RewardedAd, so the pending ad must match the kind.
     */
    override fun onAdLoaded() {
        when (kind) {
            15 -> {
                val pendingAd = delegate as PendingAd
                @Suppress("UNCHECKED_CAST")
                val bidCache = (pendingAd.cache as AdCache).entries as ConcurrentHashMap<Any?, Any?>
                bidCache.put((pendingAd.request as AdRequest).key, pendingAd.ad as CachedAd)
            }
            else -> {
                val pendingAd = delegate as PendingAd
                @Suppress("UNCHECKED_CAST")
                val bidCache = (pendingAd.cache as AdCache).entries as ConcurrentHashMap<Any?, Any?>
                bidCache.put((pendingAd.request as AdRequest).key, pendingAd.ad as RewardedAd)
            }
        }
    }
    /**
     * With a null delegate this and the three callbacks below do nothing; otherwise each one is
     * forwarded unchanged.
     */
    override fun onAdShowSuccess(adInfo: MolocoAd) {
        val listener = delegate as AdShowListener?
        listener?.onAdShowSuccess(adInfo)
    }
    override fun onAdShowFailed(error: MolocoAdError) {
        val listener = delegate as AdShowListener?
        listener?.onAdShowFailed(error)
    }
    override fun onAdClicked(adInfo: MolocoAd) {
        val listener = delegate as AdShowListener?
        listener?.onAdClicked(adInfo)
    }
    override fun onAdHidden(adInfo: MolocoAd) {
        val listener = delegate as AdShowListener?
        listener?.onAdHidden(adInfo)
    }
    override fun onFinish() {
        val callbacks = delegate as DisplayCallbacks
        val controller = callbacks.controller
        // The timer's end only triggers the impression when the controller holds both a message
        // and a callback; otherwise nothing happens.
        if (controller.message != null && controller.callback != null) {
            Logging.logd("Impression timer onFinish for: " + (callbacks.controller.message.metadata.campaignId as String))
            val impressionCallback = callbacks.controller.callback as ImpressionCallback
            impressionCallback.trigger()
        }
    }
    /**
     * Only the fact of the reward is passed on; the RewardItem is not handed to the handler's
     * callback.
     */
    override fun onUserEarnedReward(rewardItem: RewardItem) {
        val handler = delegate as RewardedAdHandler
        val callback = handler.callback
        callback.onUserEarnedReward()
    }
    /**
     * Gives level 4 for supported images, 1 for image types this API level cannot handle, and 0
     * for a missing or non-image type. For example, "image/avif" on SDK 33 skips its failed if and
     * reaches the level-1 return, "image/png" gets 4 on any SDK, and "video/mp4" gets 0.
     */
    fun getImageCapability(format: Format): Int {
        val sampleMimeType = format.sampleMimeType
        if (sampleMimeType != null && MimeTypes.isImage(sampleMimeType)) {
            val sdkInt = Platform.sdkInt
            when (sampleMimeType) {
                "image/avif" -> if (sdkInt >= 34) {
                    return RendererCapabilities.create(4, 0, 0, 0)
                }
                "image/heic", "image/heif" -> if (sdkInt >= 26) {
                    return RendererCapabilities.create(4, 0, 0, 0)
                }
                "image/jpeg", "image/webp", "image/bmp", "image/png" -> {
                    return RendererCapabilities.create(4, 0, 0, 0)
                }
            }
            return RendererCapabilities.create(1, 0, 0, 0)
        }
        return RendererCapabilities.create(0, 0, 0, 0)
    }
    override fun onMethodCall(
        call: MethodCall,
        result: Reply,
    ) {
        when (kind) {
            2 -> {
                val bridge = delegate as RestorationChannel
                val method = call.method
                val arguments = call.arguments
                when (method) {
                    "get" -> {
                        // The flag is set before the check, so it records the request even when
                        // the reply is deferred.
                        bridge.frameworkRequestedData = true
                        // If the framework asks before the engine has data and waiting is enabled,
                        // the reply is kept in pendingReply to be answered later; otherwise the
                        // current data is packaged and sent now.
                        if (!bridge.engineHasData && bridge.waitForData) {
                            bridge.pendingReply = result
                        } else {
                            val data = RestorationChannel.packageData(bridge.restorationData)
                            result.success(data)
                        }
                    }
                    "put" -> {
                        // Replaces the stored data (null is accepted) and acknowledges with a null
                        // success.
                        bridge.restorationData = arguments as ByteArray?
                        result.success(null)
                    }
                    else -> result.notImplemented()
                }
            }
            else -> {
                val handler = delegate as cn.thinkingdata.analytics.tasks.a_2
                // When handler.b is null, nothing is sent on result for this call.
                if ((handler.b as io.flutter.plugin.editing.h_2?) != null) {
                    val method = call.method
                    val arguments = call.arguments
                    when (method) {
                        "SpellCheck.initiateSpellCheck" -> {
                            try {
                                // Arguments are read as a list with the locale at index 0 and the
                                // text at index 1; an IllegalStateException raised here becomes an
                                // "error" reply carrying its message.
                                val list = arguments as ArrayList<*>
                                val locale = list[0] as String
                                val text = list[1] as String
                                (handler.b as io.flutter.plugin.editing.h_2).a(locale, text, result)
                            } catch (e: IllegalStateException) {
                                result.error("error", e.message, null)
                            }
                        }
                        else -> result.notImplemented()
                    }
                }
            }
        }
    }
    /**
     * Tries the providers in the fixed order GmsCore_OpenSSL, AndroidOpenSSL, Conscrypt, skipping
     * any that are not installed, and returns the first instance the wrapper creates. If only
     * Conscrypt is installed and its attempt fails, the thrown exception has that failure as its
     * cause; with none installed, the cause is null.
     */
    @Throws(GeneralSecurityException::class)
    override fun getInstance(type: String): Any? {
        val providerNames = arrayOf("GmsCore_OpenSSL", "AndroidOpenSSL", "Conscrypt")
        val providers = ArrayList<Provider>()
        for (index in 0 until 3) {
            val securityProvider = Security.getProvider(providerNames[index])
            if (securityProvider != null) {
                providers.add(securityProvider)
            }
        }
        var e: Exception? = null
        for (index in providers.indices) {
            val provider = providers[index]
            try {
                return (delegate as EngineWrapper<*>).getInstance(type, provider)
            } catch (e2: Exception) {
                // Only the first failure is kept as the cause; later ones are discarded.
                if (e == null) {
                    e = e2
                }
            }
        }
        throw GeneralSecurityException("No good Provider found.", e)
    }
    /**
     * The event reaches listeners on the dispatcher handler's thread, not the caller's; with no
     * handler the error is only logged.
     */
    fun reportError(e: Exception) {
        Log.error("MediaCodecAudioRenderer", "Audio sink error", e)
        val dispatcher = (delegate as AudioRenderer).eventDispatcher
        val handler: Handler? = dispatcher.handler
        handler?.let {
            it.post(DispatchTask(dispatcher, e, 8))
        }
    }
    /**
     * Schedules one prefetch per (index, constraints) pair that lineProvider returns for reason,
     * and returns the scheduler's results in the same order. The result is empty when there is no
     * layout info.
     */
    fun collectItems(reason: Int): ArrayList<Any?> {
        val collector = ArrayList<Any?>()
        val state = delegate as LazyLayoutState
        // The read observer is captured before observation is switched off, so the finally block
        // can restore it even if scheduling throws; reads made here are therefore not tracked as
        // dependencies.
        val snapshot = SnapshotHelper.currentSnapshot()
        val readObserver = snapshot?.readObserver
        val previous = SnapshotHelper.makeCurrentNonObservable(snapshot)
        try {
            // Cached info is preferred when present; otherwise the lazy value is read, and it may
            // be null.
            val info = if (state.hasCachedInfo) state.cachedInfo else state.infoLazy.value as LayoutInfo?
            if (info != null) {
                val counter = kotlin.jvm.internal.Ref.IntRef()
                // All callbacks share this counter, which starts at 1, along with the same list
                // and info.
                counter.element = 1
                val lines = info.lineProvider.invoke(reason) as List<*>
                val size = lines.size
                for (index in 0 until size) {
                    val element = lines[index] as Pair<*, *>
                    val scheduler = state.prefetchScheduler
                    val key = (element.first as Number).toInt()
                    val value = (element.second as Constraints).value
                    collector.add(scheduler.schedule(key, value, false, PrefetchCallback(null, counter, lines, reason, info)))
                }
            }
        } finally {
            SnapshotHelper.restoreNonObservable(snapshot, previous, readObserver)
        }
        return collector
    }
    /**
     * Builds one change per pointer, keyed by id, from the current sample and the state kept in
     * delegate from the previous call. For example, pointer 3 down at uptime 100 and again at 116
     * gives a change whose previousTime is 100 and previousDown is true.
     */
    fun resolveSamples(
        samples: PointerInputEvent,
        positionCalculator: PositionCalculator,
    ): InternalPointerEvent {
        val previousPointers = delegate as LongSparseArray
        val pointers = samples.pointers as List<*>
        val changes = LongSparseArray(pointers.size)
        val size = pointers.size
        for (index in 0 until size) {
            val pointer = pointers[index] as PointerEventData
            val id = pointer.id
            val previous = previousPointers.get(id) as PreviousPointerData?
            val previousTime: Long
            val previousPosition: Long
            val previousDown: Boolean
            // On a first sighting, the previous values equal the current ones and previousDown is
            // false, so the change shows no movement.
            if (previous == null) {
                previousTime = pointer.uptime
                previousPosition = pointer.position
                previousDown = false
            } else {
                previousTime = previous.uptime
                previousDown = previous.down
                // The stored screen position is mapped into current local coordinates, so the
                // previous and current positions are compared in the same frame.
                previousPosition = positionCalculator.screenToLocal(previous.screenPosition)
            }
            val pointerId = pointer.id
            changes.put(
                pointerId,
                PointerChange(
                    pointerId,
                    pointer.uptime,
                    pointer.position,
                    pointer.down,
                    pointer.pressure,
                    previousTime,
                    previousPosition,
                    previousDown,
                    pointer.type,
                    pointer.historical,
                    pointer.scrollDelta,
                    pointer.originalPosition,
                ),
            )
            val down = pointer.down
            // Pointers that are down are kept for the next call and released ones are dropped, so
            // a later press with the same id starts fresh.
            if (down) {
                previousPointers.put(id, PreviousPointerData(pointer.uptime, pointer.screenPosition, down))
            } else {
                previousPointers.remove(id)
            }
        }
        return InternalPointerEvent(changes, samples)
    }
    /**
     * The session id is always the nil UUID and the type code is always 1.
     */
    fun getTarget(): SessionError? = delegate as SessionError?
    fun getSessionId(): UUID = Constants.UUID_NIL
    fun getTypeCode(): Int = 1
    /**
     * Returns the spec that the spring constructor built for dimension index; any other delegate
     * makes the cast fail.
     */
    override fun get(index: Int): FloatAnimationSpec = (delegate as Array<*>)[index] as FloatSpringSpec
    override fun subscribe(subscriber: FlowableEmitter<Any?>) {
        Logger.logd("Subscribing to analytics events.")
        val manager = delegate as AnalyticsEventsManager
        val analyticsConnector = manager.connector
        // The listener holds the emitter in b, so events delivered to it go to this subscriber;
        // the registration handle is kept on the manager.
        val listener = cn.thinkingdata.analytics.tasks.a_2(22, false)
        listener.b = subscriber
        manager.handle = analyticsConnector.register("fiam", listener)
    }
}
