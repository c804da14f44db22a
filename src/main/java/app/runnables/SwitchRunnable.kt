/*
 * Packs five untyped value slots and an integer selector into one Runnable, so a single class can
 * carry thirteen numbered actions plus a fallback. run() switches on caseId, casts each slot back
 * to the type its branch expects, and then either does the work inline or forwards the values to a
 * static helper. The inline work is fetching a JSON key over HTTP, measuring text inside a
 * snapshot, choosing an auth recovery path, chaining futures or sending a platform-channel call.
 * The secondary constructors fix the slot layout for cases 0, 2 and 12; every other case relies on
 * the caller placing values in the slots its branch reads. The object keeps no mutable state of
 * its own, so any coordination goes through captured objects such as the lock and condition in
 * case 0.
 */
package app.runnables

import C4.n
import ad.b_2
import ad.i_2
import android.app.Activity
import android.content.Context
import android.os.Trace
import android.util.Log
import android.view.View
import android.view.ViewGroup
import android.view.ViewTreeObserver
import android.webkit.HttpAuthHandler
import android.webkit.WebView
import android.widget.FrameLayout
import com.applovin.impl.a3_2
import com.applovin.impl.e3_2
import com.applovin.impl.f1_2
import com.applovin.impl.i6
import com.applovin.impl.mediation.MediationServiceImpl
import com.applovin.impl.p2_2
import com.applovin.mediation.MaxAdFormat
import com.applovin.sdk.AppLovinAd
import com.google.android.gms.auth.UserRecoverableAuthException
import com.google.common.util.concurrent.E_2
import com.google.common.util.concurrent.ListenableFuture
import com.google.common.util.concurrent.SettableFuture
import com.google.firebase.perf.network.FirebasePerfUrlConnection
import com.ironsource.Ce_2
import com.ironsource.g5_2
import com.ironsource.oe_2
import com.ironsource.ue_2
import com.ironsource.we_2
import com.unity3d.mediation.LevelPlayInitListener
import com.unity3d.mediation.LevelPlayInitRequest
import com.vungle.ads.internal.ui.view.o_2
import g1.A_2
import g1.F_2
import g1.P_2
import io.intercom.android.sdk.Intercom
import io.intercom.android.sdk.overlay.OverlayPresenter
import java.net.HttpURLConnection
import java.net.URL
import java.util.concurrent.locks.Condition
import java.util.concurrent.locks.ReentrantLock
import k1.e_2
import kotlin.concurrent.withLock
import kotlin.jvm.internal.Ref
import o1.d_2
import org.json.JSONObject
import u0.f_2
import u0.k_2
import webview.WebViewClientProxy

/**
 * Runnable that runs one of several captured tasks, selected by [caseId].
 */
class SwitchRunnable(
    private val first: Any?,
    private val second: Any?,
    private val fifth: Any?,
    private val third: Any?,
    private val fourth: Any?,
    private val caseId: Int
) : Runnable {
    /**
     * Positional calls whose second argument is typed String resolve here rather than to the
     * primary constructor, since String? is more specific than Any?, and that argument is stored
     * in fifth. Example: SwitchRunnable(a, "k", b, c, d, 0) puts "k" in fifth and b in second,
     * which is what case 0 reads.
     */
    constructor(
        first: Any?,
        fifth: String?,
        second: Any?,
        third: Any?,
        fourth: Any?,
        caseId: Int
    ) : this(first, second, fifth, third, fourth, caseId)
    /**
     * Lays out the values for case 2: authorized goes to second, callback to third, the exception
     * to fourth and activity to fifth, matching that branch's casts.
     */
    constructor(
        authManager: b_2,
        authorized: Boolean?,
        callback: i_2,
        e: UserRecoverableAuthException,
        activity: String?
    ) : this(authManager, authorized, activity, callback, e, 2)
    /**
     * Lays out the values for case 12: handler goes to third, realm to fourth and host to fifth.
     * The parameter order differs from the slot order, so this constructor and that branch must
     * change together.
     */
    constructor(
        instance: WebViewClientProxy,
        view: WebView,
        handler: HttpAuthHandler,
        host: String,
        realm: String,
    ) : this(instance, view, host, handler, realm, 12)
    /**
     * Each branch casts the slots; a slot holding the wrong type fails with a cast exception here,
     * when run() executes, not when the object is built.
     */
    override fun run() {
        when (caseId) {
            0 -> {
                val url = first as URL
                val result = second as Ref.ObjectRef<String?>
                val keyId = fifth as String
                val reentrantLock = third as ReentrantLock
                val condition = fourth as Condition
                val conn = FirebasePerfUrlConnection.instrument(url.openConnection()) as HttpURLConnection
                try {
                    val content =
                        conn.inputStream.bufferedReader().readText()
                    conn.inputStream.close()
                    // A missing keyId does not throw, because optString returns a default. Only
                    // read, parse or I/O errors leave result.element untouched.
                    val publicKeyPEM = JSONObject(content).optString(keyId)
                    result.element = publicKeyPEM
                } catch (e: Exception) {
                    // Failures are only logged, under PublicKeyFetcher's class name. A waiting
                    // thread can only tell that the fetch failed because result.element is left
                    // unchanged.
                    Log.d(
                        PublicKeyFetcher::class.java.name,
                        e.message ?: "Error getting public key"
                    )
                } finally {
                    conn.disconnect()
                    // Signalling in finally wakes the thread waiting on condition on success and
                    // on failure alike. signal() requires the lock to be held, hence withLock, and
                    // it wakes only one waiter.
                    reentrantLock.withLock {
                        condition.signal()
                    }
                }
            }
            1 -> {
                val textStyle = first as P_2
                val layoutDirection = second as s1.m_2
                val text = fifth as String
                val density = third as s1.c_2
                val fontFamilyResolver = fourth as e_2
                // Trace sections must end on the thread that began them. The outer finally
                // guarantees endSection even when no snapshot can be created.
                Trace.beginSection("BackgroundTextMeasurement")
                try {
                    // Measures inside a nested mutable snapshot of the current one
                    val snapshot = (k_2.k() as? u0.b_2)?.C(null, null)
                        ?: throw IllegalStateException("Cannot create a mutable snapshot of an read-only snapshot")
                    // If measurement or the restore of previous throws, snapshot.c() runs and the
                    // error is rethrown, so the success-only w().d() call is skipped.
                    try {
                        val previous = snapshot.j()
                        try {
                            val resolvedStyle = F_2.h(textStyle, layoutDirection)
                            // The style is first resolved against layoutDirection; the value
                            // returned by d_2(...).b() is not kept.
                            d_2(text, resolvedStyle, emptyList(), emptyList(), fontFamilyResolver, density).b()
                        } finally {
                            // previous, obtained from j(), is passed back to f_2.q whether
                            // measurement succeeds or throws.
                            f_2.q(previous)
                        }
                    } catch (e: Throwable) {
                        snapshot.c()
                        throw e
                    }
                    // Reached only when nothing escaped: w().d() runs first, then the same c()
                    // that the failure path calls.
                    snapshot.w().d()
                    snapshot.c()
                } finally {
                    Trace.endSection()
                }
            }
            2 -> {
                val authManager = first as b_2
                val authorized = second as Boolean
                val callback = third as i_2
                val e = fourth as UserRecoverableAuthException
                val activity = fifth as String?
                if (!authorized || authManager.e != null) {
                    callback.b(ad.d_2("user_recoverable_auth", e.localizedMessage))
                } else {
                    val curActivity = authManager.b
                    // With authManager.b null, the same code is reported with a prefixed
                    // explanation and no intent is started.
                    if (curActivity == null) {
                        callback.b(ad.d_2("user_recoverable_auth", "Cannot recover auth because app is not in foreground. ${e.localizedMessage}"))
                    } else {
                        // authManager.b is called with "getTokens" and the callback before the
                        // exception's intent is launched. The activity result comes back under
                        // request code 53294.
                        authManager.b(
                            "getTokens", null, null, null, callback, activity
                        )
                        curActivity.startActivityForResult(e.intent, 53294)
                    }
                }
            }
            3 -> {
                val this_ = first as f1_2
                val configuration = second as View
                val view = fifth as FrameLayout
                val viewTreeObserver = third as ViewTreeObserver
                val viewAbilityCheck = fourth as com.applovin.impl.G_2
                // The helper receives the slots in primary-constructor order: first, second,
                // fifth, third, fourth. Cases 5, 6, 8 and 9 forward in the same order.
                f1_2.a(this_, configuration, view, viewTreeObserver, viewAbilityCheck)
            }
            4 -> {
                val this_ = first as i6
                val mediationAdapterClassName = second as a3_2
                val activity = third as Activity
                val parameters = fifth as String
                val adFormat = fourth as MaxAdFormat
                // Unlike case 3, the helper gets fifth before second: parameters comes from fifth
                // and the a3_2 value from second.
                i6.f(this_, parameters, mediationAdapterClassName, activity, adFormat)
            }
            5 -> {
                val this_ = first as MediationServiceImpl
                val parameters = second as e3_2
                val mediationAdapterClassName = fifth as Map<String, String>
                val adapterOptions = third as Map<String, String>
                val activity = fourth as Activity
                MediationServiceImpl.h(this_, parameters, mediationAdapterClassName, adapterOptions, activity)
            }
            6 -> {
                val this_ = first as p2_2
                val lifecycleOwner = second as androidx.lifecycle.q_2
                val ad = fifth as AppLovinAd
                val container = third as ViewGroup
                val activity = fourth as Activity
                p2_2.a(this_, lifecycleOwner, ad, container, activity)
            }
            7 -> {
                val value = first as ListenableFuture<*>
                val outputFuture = second as SettableFuture<Any?>
                val delegate = fifth as ListenableFuture<Any?>
                val future = third as ListenableFuture<*>
                val listenerExecutor = fourth as com.google.common.util.concurrent.F_2
                // When value is done, outputFuture adopts delegate's outcome through setFuture.
                // Otherwise, if future was cancelled, value is cancelled only when the state moves
                // from NOT_RUN to CANCELLED. A state that has already left NOT_RUN therefore
                // blocks a repeat cancel, and cancel(false) does not interrupt a running task. If
                // neither condition holds, nothing happens.
                if (value.isDone()) {
                    outputFuture.setFuture(delegate)
                } else if (future.isCancelled() && listenerExecutor.compareAndSet(E_2.NOT_RUN, E_2.CANCELLED)) {
                    value.cancel(false)
                }
            }
            8 -> {
                val this_ = first as Ce_2
                val reporter = second as ue_2
                val reporterSuccess = fifth as Context
                val activity = third as we_2
                val context = fourth as Context
                Ce_2.e(this_, reporter, reporterSuccess, activity, context)
            }
            9 -> {
                val this_ = first as oe_2
                val request = second as LevelPlayInitRequest
                val appContext = fifth as Context
                val initializationListener = third as g5_2
                val listener = fourth as LevelPlayInitListener
                com.ironsource.ub.a.b(
                    this_,
                    request,
                    appContext,
                    initializationListener,
                    listener
                )
            }
            10 -> {
                val this_ = first as o_2
                val msg = fifth as String
                val obj = second as kotlinx.serialization.json.JsonObject
                val consent = third as com.vungle.ads.internal.ui.c_2
                val webView = fourth as WebView
                // As in case 4, the String from fifth is passed ahead of the JsonObject from
                // second.
                com.vungle.ads.internal.ui.c_2.e(this_, msg, obj, consent, webView)
            }
            11 -> {
                val instance = first as WebViewClientProxy
                val view = second as WebView
                val realm = fifth as String
                // This is the only slot in this branch cast to a nullable type, so a null account
                // passes through into the channel arguments.
                val account = third as String?
                val args = fourth as String
                val api = instance.api
                val reply = A_2(22)
                val registrar = api.registrar
                val instanceManager = registrar.instanceManager as gd.c_2
                // The channel call is made only when instanceManager.d(instance) is true.
                // Otherwise the missing-instance message goes to e_2.A and no channel is built.
                if (instanceManager.d(instance)) {
                    val binaryMessenger = registrar.binaryMessenger as Bc.f_2
                    val codec = registrar.createCodec()
                    val channelName = "dev.flutter.pigeon.webview_flutter_android.WebViewClient.onReceivedLoginRequest"
                    val channel = n(binaryMessenger, channelName, codec, null, 2)
                    // Arguments are packed as instance, view, realm, account, args, that is slots
                    // first, second, fifth, third, fourth.
                    val listId = com.facebook.appevents.k_2.N(instance, view, realm, account, args)
                    channel.p(listId, fa.b_2(reply, 29))
                } else {
                    com.mbridge.msdk.advanced.manager.e_2.A("missing-instance-error",
                        "Callback to `WebViewClient.onReceivedLoginRequest` failed because native instance was not in the instance manager.",
                        "")
                }
            }
            12 -> {
                val instance = first as WebViewClientProxy
                val view = second as WebView
                val handler = third as HttpAuthHandler
                val host = fifth as String
                val realm = fourth as String
                val api = instance.api
                val reply = A_2(22)
                val registrar = api.registrar
                val instanceManager = registrar.instanceManager as gd.c_2
                // This uses the same guard and error path as case 11, but the slots are read
                // differently: handler from third, host from fifth and realm from fourth.
                if (instanceManager.d(instance)) {
                    val binaryMessenger = registrar.binaryMessenger as Bc.f_2
                    val codec = registrar.createCodec()
                    val channelName = "dev.flutter.pigeon.webview_flutter_android.WebViewClient.onReceivedHttpAuthRequest"
                    val channel = n(binaryMessenger, channelName, codec, null, 2)
                    // The packing order here is instance, view, handler, host, realm, so host
                    // precedes realm, unlike case 11's realm-first layout.
                    val listId = com.facebook.appevents.k_2.N(instance, view, handler, host, realm)
                    channel.p(listId, gd.G_2(reply, 6))
                } else {
                    com.mbridge.msdk.advanced.manager.e_2.A("missing-instance-error",
                        "Callback to `WebViewClient.onReceivedHttpAuthRequest` failed because native instance was not in the instance manager.",
                        "")
                }
            }
            else -> {
                // Every caseId outside 0 to 12, negatives included, lands here. A mistyped caseId
                // therefore shows up as a failed cast of first rather than being ignored.
                val presenter = first as OverlayPresenter
                val activitySession = second as List<Nothing>
                val visibility = third as Intercom.Visibility
                val activity = fourth as Activity
                val source = fifth as String
                // source from fifth is passed ahead of the list from second, as in cases 4 and 10.
                OverlayPresenter.c(presenter, source, activitySession, visibility, activity)
            }
        }
    }
}
