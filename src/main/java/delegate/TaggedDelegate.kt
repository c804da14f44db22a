/*
 * Dispatches many unrelated callback and helper interfaces through one class. The constructor
 * fixes a tag and a target object, and each overridden method casts the target to the type it
 * needs. Media-loading methods treat the target as an array of sequential loaders and combine
 * their positions, and the byte-reading methods consume a ByteBuffer. The reactive, billing, HTTP
 * and task callbacks forward results to a ForwardingObserver, CompletableDeferred,
 * ResumableContinuation or StateHolder. Only createTarget, createReader and toString branch on the
 * tag; every other method works only when the target has the type it casts to, and otherwise
 * throws ClassCastException.
 */
package delegate

import android.content.Context
import android.graphics.Rect
import android.graphics.Region
import android.os.RemoteException
import android.util.Log
import androidx.appcompat.widget.g1_2
import blocks.SuspendBlock
import bundles.ValueBundle
import calls.Call
import calls.CallResponse
import calls.Invocation
import calls.ResponseCallback
import com.android.billingclient.api.BillingResult
import com.android.billingclient.api.Purchase
import com.android.billingclient.api.PurchasesResponseListener
import com.android.billingclient.api.PurchasesResult
import com.android.installreferrer.api.InstallReferrerClient
import com.android.installreferrer.api.InstallReferrerStateListener
import com.android.installreferrer.api.ReferrerDetails
import com.applovin.impl.sdk.z_2
import com.facebook.appevents.l_2
import com.facebook.u_2
import com.google.android.gms.tasks.SuccessContinuation
import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.Tasks
import com.google.firebase.perf.metrics.Trace
import com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.mraid.x_2
import coroutines.Coroutines
import coroutines.ResumableContinuation
import counters.Counter
import crashshield.CrashShield
import dispatch.DispatcherProvider
import engine.JobFactory
import engine.JobListener
import errors.NullResponseException
import executors.TaskExecutor
import headerparsing.ByteReader
import headerparsing.EndOfDataException
import http.HttpStatusException
import httpheaders.HeadersBuilder
import io.reactivex.disposables.Disposable
import java.nio.Buffer
import java.nio.ByteBuffer
import java.nio.ByteOrder
import java.util.ArrayDeque
import java.util.Collections
import java.util.concurrent.atomic.AtomicLong
import kotlin.math.min
import kotlinx.coroutines.CompletableDeferred
import kotlinx.coroutines.CoroutineScope
import loaders.LoaderCache
import loaders.LoaderFactoryRegistry
import loaders.LoaderSource
import loaders.ModelLoader
import loaders.ModelLoaderFactory
import loaders.SourceModelLoader
import media.LoaderSettings
import media.SequentialLoader
import observers.ForwardingObserver
import perfproto.TraceMetric
import pools.ObjectPool
import providers.Provider
import reactive.ResultObserver
import reports.ReportController
import results.ResultFactory
import sessions.PerfSession
import settings.AppSettings
import slots.DisposableSlot
import state.StateHolder
import storage.RecoveryCause
import storage.RecoveryHandler
import text.TextMatcher
import urlloaders.CachedModelLoader
import wrappers.ValueWrapper

/**
 * One class serving many roles; [tag] tells which role an instance plays
 * and [target] holds the object it works on.
 */
class TaggedDelegate(
    val target: Any?,
    val tag: Int
) :
    RecoveryHandler,
    SequentialLoader,
    InstallReferrerStateListener,
    ResponseCallback,
    PurchasesResponseListener,
    g1_2,
    SuccessContinuation<Any?, Any?>,
    Provider,
    ResultObserver,
    ModelLoaderFactory,
    ByteReader {

    /**
     * Builds the target from the tag alone via createTarget; for example, tag 25 yields a delegate
     * wrapping another delegate whose target is a LoaderCache.
     */
    constructor(tag: Int) : this(createTarget(tag), tag)

    /**
     * Target is a new AtomicLong starting at zero, with tag 5.
     */
    constructor(settings: LoaderSettings) : this(AtomicLong(0L), 5)

    /**
     * Wraps a one-argument function that invokeProducer later calls with the recovery cause.
     */
    constructor(produceNewData: (Any?) -> Any?) : this(produceNewData, 0)

    /**
     * Copies the alternating names and values into a String array with tag 17, which toString
     * prints as one pair per line.
     */
    constructor(headers: HeadersBuilder) : this(
        headers.namesAndValues.toArray(arrayOfNulls<String>(headers.namesAndValues.size)),
        17
    )

    /**
     * Keeps the referrer client as target so onInstallReferrerSetupFinished can read from it and
     * end the connection.
     */
    constructor(client: InstallReferrerClient, owner: z_2) : this(client, 4)

    constructor(wrapper: ValueWrapper) : this(wrapper.value, 27)

    /**
     * Switches the passed buffer itself to big-endian order; since the buffer is the target, reads
     * and skips advance its own position.
     */
    constructor(buffer: ByteBuffer) : this(buffer, 28) {
        buffer.order(ByteOrder.BIG_ENDIAN)
    }

    companion object {
        // Target for instances created from a tag alone
        private fun createTarget(tag: Int): Any {
            // Tags 7 and 22 to 25 get dedicated objects; any other tag gets a private
            // shared-preferences instance.
            return when (tag) {
                7 -> Region()
                22 -> ArrayDeque<Any>()
                23 -> LoaderSource(7)
                24 -> LoaderCache(500L)
                // createReader on this outer instance falls to its else branch and wraps the inner
                // delegate, whose target is the LoaderCache from tag 24.
                25 -> TaggedDelegate(24)
                else -> u_2.a()
                    .getSharedPreferences("com.facebook.AccessTokenManager.SharedPreferences", Context.MODE_PRIVATE)
            }
        }

        /**
         * Width and height only; a Rect from (10,20) to (110,70) gives "100,50".
         */
        @JvmStatic
        fun formatSize(rect: Rect) = "${rect.width()},${rect.height()}"

        /**
         * The same Rect gives "10,20,100,50": origin first, then size.
         */
        @JvmStatic
        fun formatBounds(rect: Rect) = "${rect.left},${rect.top},${rect.width()},${rect.height()}"

        /** True for the codes of '0'..'9', '#' and '*'. */
        @JvmStatic
        fun isDialpadKey(code: Int): Boolean {
            return code in 48..57 || code == 35 || code == 42
        }
    }

    override fun accept(disposable: Disposable) {
        // Stores the disposable in the observer's slot so the subscription can later be cancelled
        // through it.
        DisposableSlot.set(target as ForwardingObserver, disposable)
    }

    override fun provide(): Any {
        // Bundle entries are read in a fixed order: four executors, then two listeners, then the
        // pool; any other layout fails at a cast.
        val parts = target as ValueBundle
        return JobFactory(
            parts.first as TaskExecutor,
            parts.second as TaskExecutor,
            parts.third as TaskExecutor,
            parts.fourth as TaskExecutor,
            parts.fifth as JobListener,
            parts.sixth as JobListener,
            parts.seventh as ObjectPool
        )
    }

    override fun createReader(input: LoaderFactoryRegistry): ModelLoader {
        return when (tag) {
            // Tag 23 pairs with the LoaderSource target made by createTarget; every other tag
            // assumes the target is itself a TaggedDelegate, as tag 25 provides.
            23 -> SourceModelLoader(target as LoaderSource, 1)
            else -> CachedModelLoader(target as TaggedDelegate)
        }
    }

    /**
     * Repeats passes over all loaders until a pass makes no progress or no loader has a next
     * position, and reports whether any pass made progress.
     */
    override fun continueLoading(positionUs: Long): Boolean {
        var madeProgress = false
        while (true) {
            var progressMadeThisIteration = false
            val nextLoadPositionUs = getNextLoadPositionUs()
            if (nextLoadPositionUs == Long.MIN_VALUE) {
                break
            }
            for (loader in target as Array<out SequentialLoader>) {
                val trackNextLoadPositionUs = loader.getNextLoadPositionUs()
                val isTrackAtNextLoadPosition = trackNextLoadPositionUs == nextLoadPositionUs
                // A loader is also advanced when it lags the playback position; with loaders at
                // 100 and 300 and positionUs 200, the minimum is 100, so only the first is called
                // and the second is skipped.
                val isTrackBehind = trackNextLoadPositionUs != Long.MIN_VALUE && trackNextLoadPositionUs <= positionUs
                if (isTrackAtNextLoadPosition || isTrackBehind) {
                    val loadInProgress = loader.continueLoading(positionUs)
                    progressMadeThisIteration = progressMadeThisIteration or loadInProgress
                }
            }
            madeProgress = madeProgress or progressMadeThisIteration
            // Stopping once nothing advanced keeps the loop from spinning on loaders that cannot
            // load further.
            if (!progressMadeThisIteration) {
                break
            }
        }
        return madeProgress
    }

    /**
     * Kotlin evaluates the left operand first, so the first byte is the high one; bytes 0x01 then
     * 0x02 give 258.
     */
    override fun readUShort(): Int = (readUnsignedByte().toInt() shl 8) or readUnsignedByte().toInt()

    /**
     * Smallest buffered position among loaders, skipping those that report Long.MIN_VALUE; inputs
     * 500, MIN_VALUE and 300 give 300.
     */
    override fun getBufferedPositionUs(): Long {
        var bufferedPositionUs = Long.MAX_VALUE
        for (loader in target as Array<out SequentialLoader>) {
            val rendererBufferedPositionUs = loader.getBufferedPositionUs()
            if (rendererBufferedPositionUs == Long.MIN_VALUE) {
                continue
            }
            bufferedPositionUs = min(bufferedPositionUs, rendererBufferedPositionUs)
        }
        // With no loaders, or all reporting MIN_VALUE, MAX_VALUE is never lowered and MIN_VALUE is
        // returned in its place.
        return if (bufferedPositionUs == Long.MAX_VALUE) Long.MIN_VALUE else bufferedPositionUs
    }

    /**
     * Same reduction as getBufferedPositionUs but over next load positions; continueLoading treats
     * a MIN_VALUE result as no loader having more to load.
     */
    override fun getNextLoadPositionUs(): Long {
        var nextLoadPositionUs = Long.MAX_VALUE
        for (loader in target as Array<out SequentialLoader>) {
            val trackNextLoadPositionUs = loader.getNextLoadPositionUs()
            if (trackNextLoadPositionUs == Long.MIN_VALUE) {
                continue
            }
            nextLoadPositionUs = min(nextLoadPositionUs, trackNextLoadPositionUs)
        }
        return if (nextLoadPositionUs == Long.MAX_VALUE) Long.MIN_VALUE else nextLoadPositionUs
    }

    override fun isLoading(): Boolean =
        (target as Array<out SequentialLoader>).any { it.isLoading() }

    /**
     * Copies at most byteCount bytes into the start of bytes and advances the buffer; with 10
     * remaining and byteCount 4 it returns 4.
     */
    override fun readBytes(byteCount: Int, bytes: ByteArray): Int {
        val buffer = target as ByteBuffer
        val bytesToRead = min(byteCount, buffer.remaining())
        // Returns -1 when the buffer is empty, and also when byteCount is 0.
        if (bytesToRead == 0) {
            return -1
        }
        buffer.get(bytes, 0, bytesToRead)
        return bytesToRead
    }

    /**
     * The current rect feeds both the current position and the size-change event, so the event
     * reports its width and height.
     */
    fun injectScreenMetrics(screenMetrics: x_2) {
        val screenSize = formatSize(screenMetrics.c as Rect)
        val maxSize = formatSize(screenMetrics.e as Rect)
        val currentRect = screenMetrics.g as Rect
        val currentPosition = formatBounds(currentRect)
        val defaultPosition = formatBounds(screenMetrics.i as Rect)
        val sizeChange = formatSize(currentRect)
        // The five bridge calls form one script, so they reach runScript together and in this
        // order.
        runScript(
            """
                mraidbridge.setScreenSize($screenSize);
                mraidbridge.setMaxSize($maxSize);
                mraidbridge.setCurrentPosition($currentPosition);
                mraidbridge.setDefaultPosition($defaultPosition);
                mraidbridge.notifySizeChangeEvent($sizeChange);
            """
        )
    }

    /**
     * Each call creates a new scope on DispatcherProvider.dispatcher and hands this delegate and
     * the script, inside a SuspendBlock, to Coroutines.launch.
     */
    fun runScript(script: String) {
        Coroutines.launch(
            CoroutineScope(DispatcherProvider.dispatcher),
            null,
            null,
            SuspendBlock(this, script, null, 16),
            3
        )
    }

    /**
     * Target must be the function given to the function-taking constructor; its return value is
     * passed back unchanged.
     */
    override fun invokeProducer(cause: RecoveryCause): Any? = (target as (Any?) -> Any?).invoke(cause)

    /**
     * Builds a TraceMetric from the trace's counters, subtraces, attributes and sessions.
     */
    fun toProto(): TraceMetric {
        val trace = target as Trace
        with(TraceMetric.newBuilder()) {
            setName(trace.d)
            setStartTime(trace.k.a)
            setDuration(trace.k.c(trace.l))
            for (counter in trace.e.values as Collection<Counter>) {
                // Each counter contributes its current count under its name.
                putCounter(counter.count.get(), counter.name)
            }
            for (subtrace in trace.h) {
                // Subtraces are converted recursively through a new tag 15 delegate, so nested
                // traces become nested metrics.
                addSubtrace(TaggedDelegate(subtrace as Trace, 15).toProto())
            }

            putAllAttributes(trace.attributes)
            val sessions: List<PerfSession>
            // The list is copied while holding the lock on that same list, with null entries
            // dropped, so the later conversion works on a stable snapshot.
            synchronized(trace.g) {
                val list = ArrayList<PerfSession>()
                for (session in trace.g as List<PerfSession?>) {
                    if (session != null) {
                        list += session
                    }
                }
                sessions = Collections.unmodifiableList(list)
            }

            val sessionProtos = PerfSession.toProtos(sessions)
            // Sessions are added only when toProtos returns a non-null array.
            if (sessionProtos != null) {
                addAllSessions(sessionProtos.asList())
            }
            return build() as TraceMetric
        }
    }

    /**
     * onError, onComplete and onSuccess pass straight to the observer's downstream with no extra
     * handling.
     */
    override fun onError(t: Throwable) {
        (target as ForwardingObserver).downstream.onError(t)
    }

    override fun onComplete() {
        (target as ForwardingObserver).downstream.onComplete()
    }

    override fun onSuccess(value: Any?) {
        (target as ForwardingObserver).downstream.onSuccess(value)
    }

    /**
     * Masks to 0..255, so a stored byte of -1 (0xFF) reads as 255.
     */
    override fun readUnsignedByte(): Short {
        val buffer = target as ByteBuffer
        if (buffer.remaining() < 1) {
            throw EndOfDataException()
        }
        return (buffer.get().toInt() and 0xff).toShort()
    }

    override fun reevaluateBuffer(positionUs: Long) {
        for (loader in target as Array<out SequentialLoader>) {
            loader.reevaluateBuffer(positionUs)
        }
    }

    /**
     * Skips at most the remaining bytes; with 10 remaining and total 25, the position moves by 10
     * and 10 is returned.
     */
    override fun skip(total: Long): Long {
        val buffer = target as ByteBuffer
        val skipped = min(buffer.remaining().toLong(), total).toInt()
        (buffer as Buffer).position(buffer.position() + skipped)
        return skipped.toLong()
    }

    /**
     * Both branches complete with a null result; only non-null settings trigger the report work.
     */
    override fun then(o: Any?): Task<Any?> {
        val appSettings = o as AppSettings?
        val holder = target as StateHolder

        if (appSettings == null) {
            Log.w(
                "FirebaseCrashlytics",
                "Received null app settings at app startup. Cannot send cached reports",
                null
            )
            return Tasks.forResult(null)
        }

        // The controller is initialized before cached reports are sent on the worker's executor,
        // and readyTask is marked only afterwards, so anything waiting on it runs after the
        // reports were handed off.
        val controller = holder.value as ReportController
        ReportController.initialize(controller)
        controller.reportSender.sendReports(null, controller.worker.executor)
        controller.readyTask.trySetResult(null)

        return Tasks.forResult(null)
    }

    override fun toString(): String {
        when (tag) {
            17 -> {
                // Pairs of name and value, one pair per line
                val builder = StringBuilder()
                val namesAndValues = target as Array<*>
                // Integer division drops an unpaired last entry, so four entries and five entries
                // both yield two lines.
                val pairCount = namesAndValues.size / 2
                for (index in 0 until pairCount) {
                    var position = index * 2
                    // A null entry is appended as the text null.
                    builder.append(namesAndValues.getOrNull(position))
                    builder.append(": ")
                    position++
                    builder.append(namesAndValues.getOrNull(position))
                    builder.append("\n")
                }
                return builder.toString()
            }
            else -> return super.toString()
        }
    }

    /**
     * Returns at once if CrashShield marks this instance as crashing; any throwable from the body
     * goes to CrashShield.handleThrowable.
     */
    override fun onInstallReferrerSetupFinished(i: Int) {
        val installReferrerClient = target as InstallReferrerClient

        if (CrashShield.isCrashing(this)) return
        try {
            when (i) {
                InstallReferrerClient.InstallReferrerResponse.OK -> {
                    // A RemoteException while reading the referrer ends the callback early, before
                    // any preference write.
                    val referrerDetails: ReferrerDetails = try {
                        installReferrerClient.installReferrer
                    } catch (e: RemoteException) {
                        return
                    }
                    val referrerUrl = referrerDetails.installReferrer
                    // The referrer is stored only when it is non-null, TextMatcher matches either
                    // text with the false flag, and CrashShield does not mark l_2 as crashing.
                    if (
                        referrerUrl != null &&
                        (TextMatcher.matches(referrerUrl, "fb", false) ||
                            TextMatcher.matches(referrerUrl, "facebook", false)) &&
                        !CrashShield.isCrashing(l_2::class.java)
                    ) {
                        try {
                            u_2.a()
                                .getSharedPreferences(
                                    "com.facebook.sdk.appEventPreferences",
                                    Context.MODE_PRIVATE
                                )
                                .edit().putString("install_referrer", referrerUrl).apply()
                        } catch (e: Throwable) {
                            CrashShield.handleThrowable(l_2::class.java, e)
                        }
                    }
                    // The updated flag is set on OK whether or not the referrer was stored, and on
                    // FEATURE_NOT_SUPPORTED; any other response code leaves it unset.
                    u_2.a()
                        .getSharedPreferences(
                            "com.facebook.sdk.appEventPreferences", Context.MODE_PRIVATE
                        )
                        .edit().putBoolean("is_referrer_updated", true).apply()
                }
                InstallReferrerClient.InstallReferrerResponse.FEATURE_NOT_SUPPORTED ->
                    u_2.a()
                        .getSharedPreferences(
                            "com.facebook.sdk.appEventPreferences", Context.MODE_PRIVATE
                        )
                        .edit().putBoolean("is_referrer_updated", true).apply()
            }
            // Errors while ending the connection are swallowed so they do not reach CrashShield.
            try {
                installReferrerClient.endConnection()
            } catch (e: Exception) { }
        } catch (e: Throwable) {
            CrashShield.handleThrowable(this, e)
        }
    }

    override fun onInstallReferrerServiceDisconnected() = Unit

    /**
     * Wraps the result and list into a PurchasesResult; complete takes effect only for the first
     * completion of the deferred.
     */
    override fun onQueryPurchasesResponse(billingResult: BillingResult, list: List<Purchase>) {
        val purchasesResult = PurchasesResult(billingResult, list)
        (target as CompletableDeferred<Any?>).complete(purchasesResult)
    }

    override fun onResponse(call: Call, response: CallResponse) {
        val continuation = target as ResumableContinuation
        // There are three outcomes: success with a body resumes with the body, success without a
        // body resumes with a NullResponseException, and non-success resumes with an
        // HttpStatusException.
        if (response.raw.isSuccessful()) {
            val body = response.body
            if (body == null) {
                val request = call.request()
                // Service and method names come from the Invocation tag on the request; !! throws
                // if the request carries none.
                val invocation = Invocation::class.java.cast(request.tags[Invocation::class.java])!!
                val serviceType = invocation.serviceType
                val method = invocation.method
                continuation.resumeWith(
                    ResultFactory.failure(
                        NullResponseException(
                            "Response from " + serviceType.name + "." + method.name +
                                " was null but response body type was declared as non-null"
                        )
                    )
                )
                return
            }
            continuation.resumeWith(body)
            return
        }
        continuation.resumeWith(ResultFactory.failure(HttpStatusException(response)))
    }

    /**
     * Transport failures resume the same continuation with the throwable wrapped as a failure.
     */
    override fun onFailure(call: Call, t: Throwable) {
        (target as ResumableContinuation).resumeWith(ResultFactory.failure(t))
    }
}
