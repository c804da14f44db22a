/*
 * Packs a kind code and up to four captured values so that one Runnable type can carry many
 * unrelated deferred jobs; run switches on the kind and casts the slots back to the types that job
 * expects. The constructors only decide which slot each positional argument lands in, so a caller
 * must pair a constructor and kind with the slot layout the matching branch reads. Kinds 0 to 4,
 * 23 to 26 and the default branch hold their own logic: a dialog offered through ActivityTracker,
 * audio track release, analytics and app initialization, crash reporting, web view client events
 * sent over a message channel, and metadata file writes. The remaining kinds hand the slots
 * straight to a static method. Where a branch reports a result, it does so through a captured
 * callback or TaskCompletionSource.
 */
package app.autoclose

import bridge.AudioReleaseListener
import app.bridge.ResultCallback

import audio.AudioTrackConfig
import audio.AudioTrackSink

import tasks.CallbackTask

import analytics.AnalyticsPlugin

import core.AppInitResult
import core.AppInitTask
import core.CorePlugin
import core.OptionsMessage

import appcore.AppInstance
import appcore.AppOptions

import crashlytics.CrashReportPlugin

import reporting.CrashReporter

import crashcore.KeyValueTask
import crashcore.LogTask
import crashcore.RecordExceptionTask

import crashes.FatalHandler

import webview.InstanceManager
import webview.ReplyHandler
import webview.WebViewClientProxy

import channels.Messenger

import messaging.ChannelSender

import callbacks.ReplyCallback

import replies.ReplyAdapter

import metadata.MetadataFileStore

import adsupport.AdSdkCallback

import android.app.Activity
import android.app.AlertDialog
import android.content.Context
import android.media.AudioTrack
import android.net.Uri
import android.net.http.SslError
import android.os.Handler
import android.os.Looper
import android.os.Message
import android.view.ViewGroup
import android.webkit.SslErrorHandler
import android.webkit.WebResourceError
import android.webkit.WebResourceRequest
import android.webkit.WebResourceResponse
import android.webkit.WebView
import android.widget.ImageView

import androidx.appcompat.widget.o1_2

import com.applovin.adview.AppLovinAdView
import com.applovin.adview.AppLovinAdViewDisplayErrorCode
import com.applovin.adview.AppLovinAdViewEventListener
import com.applovin.adview.AppLovinFullscreenAdViewObserver
import com.applovin.impl.f2_2
import com.applovin.impl.g1_2
import com.applovin.impl.g2_2
import com.applovin.impl.i_2
import com.applovin.impl.j_2
import com.applovin.impl.m0_2
import com.applovin.impl.mediation.ads.MaxFullscreenAdImpl
import com.applovin.impl.p2_2
import com.applovin.impl.s1_2
import com.applovin.impl.sdk.EventServiceImpl
import com.applovin.impl.sdk.nativeAd.AppLovinNativeAdImpl
import com.applovin.impl.sdk.utils.ImageViewUtils
import com.applovin.impl.v2_2
import com.applovin.sdk.AppLovinAd
import com.facebook.appevents.k_2
import com.google.android.gms.common.internal.Preconditions
import com.google.android.gms.tasks.TaskCompletionSource
import com.google.android.gms.tasks.Tasks
import com.google.android.ump.FormError
import com.google.firebase.messaging.u_2
import com.ironsource.Ca
import com.ironsource.L2_2
import com.ironsource.adapters.ironsource.nativeAd.IronSourceNativeAdAdapter
import com.ironsource.f3_2
import com.ironsource.mediationsdk.ads.nativead.AdapterNativeAdData
import com.ironsource.mediationsdk.ads.nativead.LevelPlayNativeAd
import com.ironsource.mediationsdk.ads.nativead.interfaces.NativeAdSmashListener
import com.ironsource.mediationsdk.adunit.adapter.internal.nativead.AdapterNativeAdViewBinder
import com.ironsource.mediationsdk.adunit.adapter.utility.AdInfo

import io.flutter.plugins.firebase.core.FlutterFirebasePlugin
import io.flutter.plugins.firebase.crashlytics.FlutterError

import java.io.File
import java.util.Objects
import java.util.concurrent.atomic.AtomicMarkableReference

import org.json.JSONObject

/**
 * Runs one of several queued tasks, selected by [kind], with up to four captured values.
 */
class DispatchRunnable : Runnable {
    /**
     * Selects the branch in run; any value the when does not list, including negatives, falls to
     * the metadata branch.
     */
    val kind: Int
    val target: Any?
    val arg1: Any?
    val arg2: Any?
    val arg3: Any?

    constructor(target: MaxFullscreenAdImpl?, arg1: String?, arg2: String?, arg3: Activity?) {
        // This constructor fixes the kind at 10, whose branch passes arg1, arg2 and arg3 to
        // MaxFullscreenAdImpl.m in the same order as the parameters here.
        this.kind = 10
        this.target = target
        this.arg1 = arg1
        this.arg2 = arg2
        this.arg3 = arg3
    }

    /**
     * Positions two and three fill arg1 and arg3 here but arg3 and arg1 in the constructor below.
     * Because the third parameter here is Activity?, overload resolution picks this one whenever
     * the third argument is statically an Activity: (tracker, texts, activity, callback, 0) stores
     * texts in arg1, activity in arg3 and callback in arg2, which is the layout kind 0 reads.
     */
    constructor(target: Any?, arg1: Any?, arg3: Activity?, arg2: Any?, kind: Int) {
        this.kind = kind
        this.target = target
        this.arg1 = arg1
        this.arg3 = arg3
        this.arg2 = arg2
    }

    /**
     * Used when the third argument is not an Activity; for kind 2, (plugin, name, value,
     * completion, 2) stores name in arg3 and value in arg1, matching that branch's casts.
     */
    constructor(target: Any?, arg3: Any?, arg1: Any?, arg2: Any?, kind: Int) {
        this.kind = kind
        this.target = target
        this.arg3 = arg3
        this.arg1 = arg1
        this.arg2 = arg2
    }

    /**
     * Most branches cast their slots before any try block, so a slot of the wrong type throws
     * ClassCastException out of run instead of reaching a callback.
     */
    override fun run() {
        when (kind) {
            0 -> {
                val tracker = target as ActivityTracker
                var activity = arg3 as Activity?
                val dialogTexts = arg1 as u_2?
                val callback = arg2 as ResultCallback
                // Testing and setting running under the tracker's monitor makes the check atomic:
                // of two runs racing here only one sees running false and proceeds, and a run also
                // stops when ready, that is pending, is false.
                val started = synchronized(tracker) {
                    if (tracker.running || !tracker.ready) {
                        false
                    } else {
                        tracker.running = true
                        true
                    }
                }
                // Each exit that shows no dialog reports 0 through the callback, so the caller is
                // not left waiting.
                if (!started) {
                    callback.success(0)
                    return
                }
                // Prefer the resumed activity, then the given one, then the fallback, each only if it matches the tracker's lists.
                val resumed = tracker.resumedActivity?.get()
                if (resumed != null && ActivityTracker.isActivityUsable(resumed) && tracker.isExcludedActivity(resumed)) {
                    activity = resumed
                } else if (activity == null || !ActivityTracker.isActivityUsable(activity) || !tracker.isExcludedActivity(activity)) {
                    activity = tracker.fallbackActivity?.get()
                    if (activity == null || !ActivityTracker.isActivityUsable(activity) || !tracker.isExcludedActivity(activity)) {
                        activity = null
                    }
                }
                // Once running is set, every path that gives up clears it again before reporting;
                // otherwise later runs would stay blocked at the check above.
                if (!ActivityTracker.isActivityUsable(activity)) {
                    tracker.clearRunning()
                    callback.success(0)
                    return
                }
                if (activity == null) {
                    tracker.clearRunning()
                    callback.success(0)
                    return
                }
                // A null dialogTexts fails at the !! inside this try and, like a failure to build
                // or show the dialog, ends in the catch. After a successful show, running stays
                // set and the three listeners receive the tracker and callback.
                try {
                    AlertDialog.Builder(activity)
                        .setTitle(dialogTexts!!.a as String?)
                        .setMessage(dialogTexts.b as String?)
                        .setCancelable(true)
                        .setNegativeButton(dialogTexts.d as String?, DialogNegativeListener(tracker, callback))
                        .setOnCancelListener(DialogCancelListener(tracker, callback))
                        .setPositiveButton(dialogTexts.c as String?, DialogPositiveListener(activity, tracker, callback))
                        .create()
                        .show()
                    return
                } catch (error: Throwable) {
                    tracker.clearRunning()
                    callback.success(0)
                    return
                }
            }
            1 -> {
                val audioTrack = target as AudioTrack?
                val listener = arg3 as AudioReleaseListener?
                val handler = arg1 as Handler?
                val config = arg2 as AudioTrackConfig?
                try {
                    // The finally block runs whether or not flush or release throws, so the
                    // pending count below is decremented exactly once per run.
                    audioTrack!!.flush()
                    audioTrack.release()
                } finally {
                    // The listener is notified through a CallbackTask posted to the handler, and
                    // only while the handler's looper thread is still alive.
                    if (listener != null && handler!!.looper.thread.isAlive) {
                        handler.post(CallbackTask(14, listener, config))
                    }
                    // The shared release executor is shut down once no release is pending.
                    synchronized(AudioTrackSink.releaseLock) {
                        // Example: with two releases pending, the count goes from 2 to 1 here and
                        // the executor is kept; the next run takes it from 1 to 0, shuts the
                        // executor down and clears the field.
                        AudioTrackSink.pendingReleaseCount--
                        if (AudioTrackSink.pendingReleaseCount == 0) {
                            AudioTrackSink.releaseExecutor.shutdown()
                            AudioTrackSink.releaseExecutor = null
                        }
                    }
                }
            }
            2 -> {
                val plugin = target as AnalyticsPlugin
                val name = arg3 as String?
                val value = arg1 as String?
                val completion = arg2 as TaskCompletionSource<Any?>
                // The outcome is reported only through the completion source: null on success or
                // the caught exception, so a waiter on its task sees one or the other.
                try {
                    plugin.analytics.a.zzk(null, name, value, false)
                    completion.setResult(null)
                } catch (e: Exception) {
                    completion.setException(e)
                }
            }
            3 -> {
                val plugin = target as CorePlugin
                val options = arg3 as OptionsMessage
                val appName = arg1 as String
                val source = arg2 as TaskCompletionSource<Any?>
                try {
                    // checkNotEmpty throws with the given message when the value is null or empty,
                    // and the catch below turns that into a failed task.
                    val apiKey = Preconditions.checkNotEmpty(options.apiKey, "ApiKey must be set.")
                    val applicationId = Preconditions.checkNotEmpty(options.applicationId, "ApplicationId must be set.")
                    val gcmSenderId = options.gcmSenderId
                    val projectId = options.projectId
                    val databaseUrl = options.databaseUrl
                    val storageBucket = options.storageBucket
                    val gaTrackingId = options.gaTrackingId
                    val messagingSenderId = options.messagingSenderId
                    // AppOptions takes the values in its own parameter order, with gaTrackingId
                    // fourth and databaseUrl last, which differs from the order they were read
                    // above.
                    val appOptions = AppOptions(applicationId, apiKey, gcmSenderId, gaTrackingId, projectId, storageBucket, messagingSenderId, databaseUrl)
                    try {
                        // Looper.prepare throws if this thread already has a looper; ignoring that
                        // leaves the thread with a looper either way.
                        Looper.prepare()
                    } catch (ignored: Exception) {
                    }
                    val tenantId = options.tenantId
                    // The tenant ID is stored under the app name before initialization, and only
                    // when one is present.
                    if (tenantId != null) {
                        CorePlugin.tenantIds.put(appName, tenantId)
                    }
                    val appInstance = AppInstance.initialize(appOptions, plugin.applicationContext, appName)
                    val initSource = TaskCompletionSource<AppInitResult>()
                    // The init task runs on the shared cached thread pool while Tasks.await blocks
                    // this thread until it completes; its result settles the source, or its
                    // failure is caught below. Tasks.await throws when called on the main thread,
                    // so this kind has to run on a background thread.
                    FlutterFirebasePlugin.cachedThreadPool.execute(AppInitTask(plugin, appInstance, initSource))
                    source.setResult(Tasks.await(initSource.task))
                } catch (e: Exception) {
                    source.setException(e)
                }
            }
            4 -> {
                val plugin = target as CrashReportPlugin
                val map = arg3 as Map<String, Any?>
                val handler = arg1 as Handler?
                val source = arg2 as TaskCompletionSource<Any?>
                try {
                    val firebaseCrashlytics = CrashReporter.getInstance().core
                    // requireNonNull throws NullPointerException when exception, information,
                    // fatal, buildId, loadingUnits or stackTraceElements is missing, and the catch
                    // turns that into a failed task; only reason may be absent.
                    val errorCrashInformation = Objects.requireNonNull(map["exception"]) as String
                    val errorCrashReason = map["reason"] as String?
                    val information = Objects.requireNonNull(map["information"]) as String
                    val isFatal = Objects.requireNonNull(map["fatal"]) as Boolean
                    var buildId = Objects.requireNonNull(map["buildId"]) as String
                    val loadingUnits = Objects.requireNonNull(map["loadingUnits"]) as List<String>
                    // A non-null buildIdOverride on the plugin replaces the build ID the caller
                    // sent.
                    val buildIdOverride = plugin.buildIdOverride
                    if (buildIdOverride != null) {
                        buildId = buildIdOverride
                    }
                    // An empty build ID is not written under the .0 key.
                    if (buildId.length > 0) {
                        val buildIdCore = CrashReporter.getInstance().core
                        buildIdCore.workers.common.submit(KeyValueTask(buildIdCore, "com.crashlytics.flutter.build-id.0", buildId, 1))
                    }
                    var i = 0
                    // Loading units get keys numbered from 1, after the main build ID at 0; for
                    // two units the keys end in .1 and .2, in list order.
                    for (loadingUnit in loadingUnits) {
                        i++
                        val unitCore = CrashReporter.getInstance().core
                        val key = "com.crashlytics.flutter.build-id." + i
                        unitCore.workers.common.submit(KeyValueTask(unitCore, key, loadingUnit, 1))
                    }
                    val exception: FlutterError
                    if (errorCrashReason != null) {
                        // Example: exception "StateError" with reason "during layout" stores
                        // "thrown during layout" and builds the message "StateError. Error thrown
                        // during layout."
                        val reason = "thrown $errorCrashReason"
                        // The reason is also posted to the handler as a CallbackTask, but only
                        // when the plugin has a channel.
                        if (plugin.channel != null) {
                            handler!!.post(CallbackTask(19, plugin, reason))
                        }
                        firebaseCrashlytics.workers.common.submit(KeyValueTask(firebaseCrashlytics, "flutter_error_reason", reason, 0))
                        exception = FlutterError("$errorCrashInformation. Error thrown $errorCrashReason.")
                    } else {
                        exception = FlutterError(errorCrashInformation)
                    }
                    firebaseCrashlytics.workers.common.submit(KeyValueTask(firebaseCrashlytics, "flutter_error_exception", errorCrashInformation, 0))
                    val elementList = ArrayList<StackTraceElement>()
                    val stackTraceList = Objects.requireNonNull(map["stackTraceElements"]) as List<Map<String, String>>
                    // Entries for which toStackTraceElement returns null are dropped, so the trace
                    // can be shorter than the list received.
                    for (entry in stackTraceList) {
                        val element = CrashReportPlugin.toStackTraceElement(entry)
                        if (element != null) {
                            elementList.add(element)
                        }
                    }
                    exception.setStackTrace(elementList.toTypedArray())
                    // The information text is logged with the milliseconds elapsed since the
                    // core's startTime; an empty string logs nothing.
                    if (!information.isEmpty()) {
                        val elapsedMillis = System.currentTimeMillis() - firebaseCrashlytics.startTime
                        firebaseCrashlytics.workers.common.submitTask(LogTask(firebaseCrashlytics, elapsedMillis, information))
                    }
                    // Fatal errors go to FatalHandler.recordFatal; the others are queued as a
                    // RecordExceptionTask.
                    if (isFatal) {
                        FatalHandler.recordFatal(exception)
                    } else {
                        firebaseCrashlytics.workers.common.submit(RecordExceptionTask(firebaseCrashlytics, exception, 0))
                    }
                    // The source succeeds right after the tasks are submitted; this branch does
                    // not wait for any of them to finish.
                    source.setResult(null)
                } catch (e: Exception) {
                    source.setException(e)
                }
            }
            // Kinds 5 to 22 only cast the slots and pass them to a static method, and the argument
            // order in each call follows that method's parameters rather than the slot numbering.
            5 -> {
                g1_2.c(target as g1_2?, arg1 as AppLovinNativeAdImpl?, arg3 as Activity?, arg2 as Uri?)
            }
            6 -> {
                g1_2.d(target as g1_2?, arg1 as com.applovin.impl.adview.a_2?, arg3 as Activity?, arg2 as Uri?)
            }
            7 -> {
                g2_2.a(target as g2_2?, arg3 as String?, arg1 as f2_2?, arg2 as JSONObject?)
            }
            8 -> {
                j_2.a(target as j_2?, arg3 as j_2.b_2?, arg1 as String?, arg2 as String?)
            }
            9 -> {
                // Kind 9 passes arg3 first, while kind 10 below passes it last; kind 10 is the
                // layout the dedicated first constructor builds.
                MaxFullscreenAdImpl.r(target as MaxFullscreenAdImpl?, arg3 as Activity?, arg1 as Context?, arg2 as i_2?)
            }
            10 -> {
                MaxFullscreenAdImpl.m(target as MaxFullscreenAdImpl?, arg1 as String?, arg2 as String?, arg3 as Activity?)
            }
            11 -> {
                val viewGroup = arg1 as ViewGroup?
                p2_2.d(target as p2_2?, arg3 as Activity?, arg2 as AppLovinFullscreenAdViewObserver?, viewGroup)
            }
            12 -> {
                // Here the object held in target goes third in the call, after the arg1 and arg2
                // values.
                val consentManager = target as com.applovin.impl.privacy.cmp.a_2?
                val formError = arg3 as FormError?
                com.applovin.impl.privacy.cmp.a_2.f(arg1 as m0_2?, arg2 as com.applovin.impl.privacy.cmp.a_2.a_3?, consentManager, formError)
            }
            13 -> {
                s1_2.e(target as s1_2, arg3 as String, arg1 as String?, arg2 as Throwable)
            }
            14 -> {
                EventServiceImpl.b(target as EventServiceImpl, arg3 as String?, arg1 as MutableMap<String, String>, arg2 as MutableMap<String, Any>)
            }
            15 -> {
                com.applovin.impl.sdk.d_2.b(target as com.applovin.impl.sdk.d_2, arg3 as File, arg1 as com.applovin.impl.sdk.d_2.c_2, arg2 as com.applovin.impl.sdk.d_2.a_2)
            }
            16 -> {
                // In this kind, target carries a String rather than the receiver object.
                ImageViewUtils.b(target as String, arg3 as com.applovin.impl.sdk.l_2, arg1 as ImageView, arg2 as Uri)
            }
            17 -> {
                v2_2.y(target as AppLovinAdViewEventListener, arg3 as AppLovinAd?, arg1 as AppLovinAdView, arg2 as AppLovinAdViewDisplayErrorCode?)
            }
            18 -> {
                Ca.b(target as Ca, arg3 as L2_2, arg1 as f3_2, arg2 as Long)
            }
            19 -> {
                com.mbridge.msdk.config.manager.a_2.a(target as com.mbridge.msdk.config.manager.a_2, arg3 as String, arg1 as Context, arg2 as String)
            }
            20 -> {
                com.vungle.ads.internal.o_2.a(target as com.vungle.ads.internal.o_2, arg3 as Context, arg1 as String, arg2 as AdSdkCallback)
            }
            21 -> {
                // Kinds 21 and 22 take the File and the j_2 value from target respectively, so the
                // slot holding each type differs between them.
                com.vungle.ads.internal.load.c_2.b.a(target as File, arg3 as com.vungle.ads.internal.load.c_2.b, arg1 as com.vungle.ads.internal.downloader.j_2?, arg2 as com.vungle.ads.internal.load.c_2?)
            }
            22 -> {
                com.vungle.ads.internal.load.c_2.b.c(target as com.vungle.ads.internal.downloader.j_2, arg3 as com.vungle.ads.internal.load.c_2?, arg1 as com.vungle.ads.internal.load.c_2.b, arg2 as com.vungle.ads.internal.downloader.a_2)
            }
            23 -> {
                val client = target as WebViewClientProxy
                val webView = arg3 as WebView
                val dontResend = arg1 as Message
                val resend = arg2 as Message
                val api = client.api
                // A fresh ReplyCallback is built for each event and wrapped in the reply handler
                // given to send.
                val reply = ReplyCallback(22)
                val registrar = api.registrar
                // Kinds 23 to 26 share one shape. If the client is not registered with the
                // instance manager, e_2.A receives a missing-instance-error code and message and
                // nothing is sent. Otherwise the client, the view and the two event values pass
                // through k_2.N, and the result goes out on the channel named after the matching
                // WebViewClient method.
                if (!(registrar.instanceManager as InstanceManager).containsInstance(client)) {
                    com.mbridge.msdk.advanced.manager.e_2.A("missing-instance-error", "Callback to `WebViewClient.onFormResubmission` failed because native instance was not in the instance manager.", "")
                } else {
                    val messenger = registrar.binaryMessenger as Messenger
                    val codec = registrar.createCodec()
                    ChannelSender(messenger, "dev.flutter.pigeon.webview_flutter_android.WebViewClient.onFormResubmission", codec, null, 2).send(k_2.N(client, webView, dontResend, resend), ReplyHandler(reply, 7))
                }
            }
            24 -> {
                val client = target as WebViewClientProxy
                val webView = arg3 as WebView
                val handler = arg1 as SslErrorHandler
                val sslError = arg2 as SslError
                val api = client.api
                val reply = ReplyCallback(22)
                val registrar = api.registrar
                // Same registration check as kind 23, with the SslErrorHandler and SslError as the
                // two event values.
                if (!(registrar.instanceManager as InstanceManager).containsInstance(client)) {
                    com.mbridge.msdk.advanced.manager.e_2.A("missing-instance-error", "Callback to `WebViewClient.onReceivedSslError` failed because native instance was not in the instance manager.", "")
                } else {
                    val messenger = registrar.binaryMessenger as Messenger
                    val codec = registrar.createCodec()
                    ChannelSender(messenger, "dev.flutter.pigeon.webview_flutter_android.WebViewClient.onReceivedSslError", codec, null, 2).send(k_2.N(client, webView, handler, sslError), ReplyHandler(reply, 8))
                }
            }
            25 -> {
                val client = target as WebViewClientProxy
                val webView = arg3 as WebView
                val request = arg1 as WebResourceRequest
                val error = arg2 as WebResourceError
                val api = client.api
                val reply = ReplyCallback(22)
                val registrar = api.registrar
                // Same registration check, with the request and its WebResourceError as the event
                // values.
                if (!(registrar.instanceManager as InstanceManager).containsInstance(client)) {
                    com.mbridge.msdk.advanced.manager.e_2.A("missing-instance-error", "Callback to `WebViewClient.onReceivedRequestError` failed because native instance was not in the instance manager.", "")
                } else {
                    val messenger = registrar.binaryMessenger as Messenger
                    val codec = registrar.createCodec()
                    ChannelSender(messenger, "dev.flutter.pigeon.webview_flutter_android.WebViewClient.onReceivedRequestError", codec, null, 2).send(k_2.N(client, webView, request, error), ReplyHandler(reply, 4))
                }
            }
            26 -> {
                val client = target as WebViewClientProxy
                val webView = arg3 as WebView
                val request = arg1 as WebResourceRequest
                val response = arg2 as WebResourceResponse
                val api = client.api
                val reply = ReplyCallback(22)
                val registrar = api.registrar
                if (!(registrar.instanceManager as InstanceManager).containsInstance(client)) {
                    com.mbridge.msdk.advanced.manager.e_2.A("missing-instance-error", "Callback to `WebViewClient.onReceivedHttpError` failed because native instance was not in the instance manager.", "")
                } else {
                    val messenger = registrar.binaryMessenger as Messenger
                    val codec = registrar.createCodec()
                    // Unlike kinds 23 to 25, this reply is wrapped in ReplyAdapter rather than
                    // ReplyHandler.
                    ChannelSender(messenger, "dev.flutter.pigeon.webview_flutter_android.WebViewClient.onReceivedHttpError", codec, null, 2).send(k_2.N(client, webView, request, response), ReplyAdapter(reply, 27))
                }
            }
            27 -> {
                // Kinds 27 and 28 also just forward to static methods, each with arg3 in second
                // position.
                IronSourceNativeAdAdapter.a(target as IronSourceNativeAdAdapter?, arg3 as JSONObject?, arg1 as NativeAdSmashListener?, arg2 as String?)
            }
            28 -> {
                LevelPlayNativeAd.b(target as LevelPlayNativeAd, arg3 as AdapterNativeAdData, arg1 as AdapterNativeAdViewBinder?, arg2 as AdInfo)
            }
            else -> {
                // Every kind without its own branch lands here, so an unexpected kind surfaces as
                // a ClassCastException on these casts.
                val metadata = target as o1_2
                val sessionId = arg3 as String
                val entries = arg1 as Map<String, String>
                val resources = arg2 as MutableList<String>
                val metadataStore = metadata.a as MetadataFileStore
                val markedReference = metadata.g as AtomicMarkableReference<String?>
                val uuid = markedReference.reference
                // The marked reference's current value is written as the ID only when it is
                // non-null; its mark is not consulted.
                if (uuid != null) {
                    metadataStore.writeId(sessionId, uuid)
                }
                // Empty entries and an empty resource list are skipped, so a run with a null ID
                // and two empty collections writes nothing.
                if (!entries.isEmpty()) {
                    metadataStore.writeEntries(sessionId, entries, false)
                }
                if (!resources.isEmpty()) {
                    metadataStore.writeList(sessionId, resources)
                }
            }
        }
    }
}
