/*
 * Implements many unrelated callback interfaces in one class and picks its behaviour from the
 * integer kind fixed at construction. Methods that depend on the role branch on kind, while
 * create, isFocused, createExtractors, evaluate and onFailure ignore it. onResult reports replies
 * from Flutter WebViewClient pigeon channels, either registering an error triple or signalling a
 * missing connection for the channel that kind picks. onMessage decodes an incoming message list,
 * runs one action and answers the callback with a success or an error value. The only state is
 * kind, so there is no call order to keep.
 */
package app.ssl

import R1.H0_2
import R1.w_2
import pigeon.PigeonHandler
import pigeon.DataFunction
import g9.d_2
import g9.s_2
import events.PigeonListener
import f3.g_2
import factory.PigeonFactory
import factory.WebViewClientCreation
import factory.ChannelDefaults
import R2.k_2
import R2.n
import l3.i_2
import o3.h_2
import registry.ChannelRegistry
import format.ErrorFormatter
import client.ClientArgs
import h9.l_2
import lookup.WebViewLookup
import app.adapter.Callback

import android.content.res.Configuration
import android.net.Uri
import android.provider.MediaStore
import android.util.Log
import android.view.SurfaceControl
import android.view.View
import android.webkit.WebViewClient

import com.google.android.gms.tasks.OnFailureListener
import com.google.firebase.concurrent.ExecutorsRegistrar

import io.intercom.android.sdk.activities.IntercomCarouselActivity
import io.intercom.android.sdk.overlay.OverlayPresenter

import java.util.concurrent.ScheduledExecutorService

// One class serving several callbacks; kind selects which behaviour each instance has.
class PigeonChannelHandler(val kind: Int) : PigeonHandler, DataFunction, w_2, d_2, PigeonListener, OnFailureListener, g_2, PigeonFactory, n {

    constructor(source: Any?, kind: Int) : this(kind)

    /**
     * Builds the creation from the given args paired with ChannelDefaults.DEFAULT, the same for
     * every kind.
     */
    override fun create(args: ClientArgs): WebViewClientCreation =
        WebViewClientCreation(args, ChannelDefaults.DEFAULT)

    override fun isFocused(view: View): Boolean = view.hasFocus()

    /**
     * Allocates a new single-element array on each call, so every caller gets its own array.
     */
    override fun createExtractors(): Array<k_2> =
        arrayOf(i_2(h_2.u9, 16))

    // A reply list longer than one element carries an error: code, message and details.
    override fun onResult(reply: Any?) {
        // Kinds 0 to 9 each stand for one WebViewClient channel method. The branches differ only
        // in the channel name used in the fallback failure message.
        when (kind) {
            0 -> {
                // Any reply that is not a list, null included, means no response list arrived, so
                // the connection-failure path below runs instead.
                if (reply is List<*>) {
                    // A list of size 0 or 1 counts as success and nothing is reported. For
                    // example, a one-element reply is ignored here.
                    if (reply.size > 1) {
                        // The casts require the code and message to be non-null strings, while
                        // details may be null. For a reply of ["bad", "oops", null], the
                        // registered exception carries code "bad", message "oops" and no details.
                        val code = reply[0] as String
                        val errorMessage = reply[1] as String
                        val details = reply[2] as String?
                        ChannelRegistry.register(ChannelException(code, errorMessage, details))
                    }
                } else {
                    // Reports a channel-error that names the onPageStarted channel, with an empty
                    // details string.
                    com.mbridge.msdk.advanced.manager.e_2.A("channel-error", "Unable to establish connection on channel: 'dev.flutter.pigeon.webview_flutter_android.WebViewClient.onPageStarted'.", "")
                }
            }
            1 -> {
                if (reply is List<*>) {
                    if (reply.size > 1) {
                        val code = reply[0] as String
                        val errorMessage = reply[1] as String
                        val details = reply[2] as String?
                        ChannelRegistry.register(ChannelException(code, errorMessage, details))
                    }
                } else {
                    com.mbridge.msdk.advanced.manager.e_2.A("channel-error", "Unable to establish connection on channel: 'dev.flutter.pigeon.webview_flutter_android.WebViewClient.onReceivedClientCertRequest'.", "")
                }
            }
            2 -> {
                if (reply is List<*>) {
                    if (reply.size > 1) {
                        val code = reply[0] as String
                        val errorMessage = reply[1] as String
                        val details = reply[2] as String?
                        ChannelRegistry.register(ChannelException(code, errorMessage, details))
                    }
                } else {
                    com.mbridge.msdk.advanced.manager.e_2.A("channel-error", "Unable to establish connection on channel: 'dev.flutter.pigeon.webview_flutter_android.WebViewClient.requestLoading'.", "")
                }
            }
            3 -> {
                if (reply is List<*>) {
                    if (reply.size > 1) {
                        val code = reply[0] as String
                        val errorMessage = reply[1] as String
                        val details = reply[2] as String?
                        ChannelRegistry.register(ChannelException(code, errorMessage, details))
                    }
                } else {
                    com.mbridge.msdk.advanced.manager.e_2.A("channel-error", "Unable to establish connection on channel: 'dev.flutter.pigeon.webview_flutter_android.WebViewClient.onPageCommitVisible'.", "")
                }
            }
            4 -> {
                if (reply is List<*>) {
                    if (reply.size > 1) {
                        val code = reply[0] as String
                        val errorMessage = reply[1] as String
                        val details = reply[2] as String?
                        ChannelRegistry.register(ChannelException(code, errorMessage, details))
                    }
                } else {
                    com.mbridge.msdk.advanced.manager.e_2.A("channel-error", "Unable to establish connection on channel: 'dev.flutter.pigeon.webview_flutter_android.WebViewClient.onReceivedRequestError'.", "")
                }
            }
            5 -> {
                if (reply is List<*>) {
                    if (reply.size > 1) {
                        val code = reply[0] as String
                        val errorMessage = reply[1] as String
                        val details = reply[2] as String?
                        ChannelRegistry.register(ChannelException(code, errorMessage, details))
                    }
                } else {
                    com.mbridge.msdk.advanced.manager.e_2.A("channel-error", "Unable to establish connection on channel: 'dev.flutter.pigeon.webview_flutter_android.WebViewClient.onPageFinished'.", "")
                }
            }
            6 -> {
                if (reply is List<*>) {
                    if (reply.size > 1) {
                        val code = reply[0] as String
                        val errorMessage = reply[1] as String
                        val details = reply[2] as String?
                        ChannelRegistry.register(ChannelException(code, errorMessage, details))
                    }
                } else {
                    com.mbridge.msdk.advanced.manager.e_2.A("channel-error", "Unable to establish connection on channel: 'dev.flutter.pigeon.webview_flutter_android.WebViewClient.onReceivedHttpAuthRequest'.", "")
                }
            }
            7 -> {
                if (reply is List<*>) {
                    if (reply.size > 1) {
                        val code = reply[0] as String
                        val errorMessage = reply[1] as String
                        val details = reply[2] as String?
                        ChannelRegistry.register(ChannelException(code, errorMessage, details))
                    }
                } else {
                    com.mbridge.msdk.advanced.manager.e_2.A("channel-error", "Unable to establish connection on channel: 'dev.flutter.pigeon.webview_flutter_android.WebViewClient.onFormResubmission'.", "")
                }
            }
            8 -> {
                if (reply is List<*>) {
                    if (reply.size > 1) {
                        val code = reply[0] as String
                        val errorMessage = reply[1] as String
                        val details = reply[2] as String?
                        ChannelRegistry.register(ChannelException(code, errorMessage, details))
                    }
                } else {
                    com.mbridge.msdk.advanced.manager.e_2.A("channel-error", "Unable to establish connection on channel: 'dev.flutter.pigeon.webview_flutter_android.WebViewClient.onReceivedSslError'.", "")
                }
            }
            9 -> {
                if (reply is List<*>) {
                    if (reply.size > 1) {
                        val code = reply[0] as String
                        val errorMessage = reply[1] as String
                        val details = reply[2] as String?
                        ChannelRegistry.register(ChannelException(code, errorMessage, details))
                    }
                } else {
                    com.mbridge.msdk.advanced.manager.e_2.A("channel-error", "Unable to establish connection on channel: 'dev.flutter.pigeon.webview_flutter_android.WebViewClient.onScaleChanged'.", "")
                }
            }
            else -> {
                // Any kind not matched above, including 10 and negative values, lands here and
                // names doUpdateVisitedHistory in its failure message.
                if (reply is List<*>) {
                    if (reply.size > 1) {
                        val code = reply[0] as String
                        val errorMessage = reply[1] as String
                        val details = reply[2] as String?
                        ChannelRegistry.register(ChannelException(code, errorMessage, details))
                    }
                } else {
                    com.mbridge.msdk.advanced.manager.e_2.A("channel-error", "Unable to establish connection on channel: 'dev.flutter.pigeon.webview_flutter_android.WebViewClient.doUpdateVisitedHistory'.", "")
                }
            }
        }
    }

    /**
     * Returns true only when second, third and fourth equal one of the two fixed triples and, in
     * addition, either fifth equals that branch's own required value or first is 2. For example,
     * evaluate(2, 67, 79, 77, 0) is true through first == 2, while evaluate(1, 67, 79, 77, 0) is
     * false.
     */
    override fun evaluate(first: Int, second: Int, third: Int, fourth: Int, fifth: Int): Boolean =
        (second == 67 && third == 79 && fourth == 77 && (fifth == 77 || first == 2)) ||
        (second == 77 && third == 76 && fourth == 76 && (fifth == 84 || first == 2))

    /**
     * Each branch ends in exactly one callback.reply, built by k_2.M on success or by k_2.N on a
     * caught Throwable. The message casts run before the try, so a message of the wrong shape
     * propagates to the caller instead of being replied.
     */
    override fun onMessage(message: Any?, callback: Callback) {
        when (kind) {
            // Kind 11 expects a list holding a WebViewClient and a Boolean, and stores that
            // Boolean on the client.
            11 -> {
                val list = message as List<*>
                val webViewClient = list[0] as WebViewClient
                val returnValue = list[1] as Boolean
                val result = try {
                    // Only a FlutterWebViewClient carries the flag. Any other client throws here,
                    // and the catch turns that into an error reply.
                    if (webViewClient !is FlutterWebViewClient) {
                        throw IllegalStateException("This WebViewClient doesn't support setting the returnValueForShouldOverrideUrlLoading.")
                    }
                    webViewClient.returnValueForShouldOverrideUrlLoading = returnValue
                    // Setting the flag produces no value, so success is reported with null.
                    com.facebook.appevents.k_2.M(null)
                } catch (e: Throwable) {
                    // A ChannelException passes its own code, message and details through
                    // unchanged. Any other Throwable is described by its simple class name, its
                    // toString text and a formatted cause plus stack trace.
                    if (e is ChannelException) {
                        com.facebook.appevents.k_2.N(*arrayOf<Any?>(e.code, e.errorMessage, e.details))
                    } else {
                        com.facebook.appevents.k_2.N(*arrayOf(e.javaClass.simpleName, e.toString(),
                            ErrorFormatter.format("Cause: ", e.cause, ", Stacktrace: ", Log.getStackTraceString(e))))
                    }
                }
                callback.reply(result)
            }
            else -> {
                // Every kind other than 11 takes the first element as a string, looks it up
                // through WebViewLookup and replies with the result. Failures map to the same two
                // error shapes as above.
                val arg = (message as List<*>)[0] as String
                val result = try {
                    com.facebook.appevents.k_2.M(WebViewLookup.lookup(arg))
                } catch (e: Throwable) {
                    if (e is ChannelException) {
                        com.facebook.appevents.k_2.N(*arrayOf<Any?>(e.code, e.errorMessage, e.details))
                    } else {
                        com.facebook.appevents.k_2.N(*arrayOf(e.javaClass.simpleName, e.toString(),
                            ErrorFormatter.format("Cause: ", e.cause, ", Stacktrace: ", Log.getStackTraceString(e))))
                    }
                }
                callback.reply(result)
            }
        }
    }

    /**
     * Kind 13 hands the insets back untouched, kind 21 delegates to IntercomCarouselActivity.H and
     * every other kind delegates to OverlayPresenter.e.
     */
    override fun k(view: View, insets: H0_2): H0_2 {
        return when (kind) {
            13 -> insets
            21 -> IntercomCarouselActivity.H(view, insets)
            else -> OverlayPresenter.e(view, insets)
        }
    }

    /**
     * Logs under the FirebaseCrashlytics tag whatever the kind and does not rethrow, so the
     * failure stops here.
     */
    override fun onFailure(e: Exception) {
        Log.e("FirebaseCrashlytics", "Error fetching settings.", e)
    }

    /**
     * Kinds 14, 15 and 16 fetch the executor from ExecutorsRegistrar fields a, c and b
     * respectively on each call. The cast throws if the fetched object is not a
     * ScheduledExecutorService.
     */
    override fun r(container: s_2): Any? =
        when (kind) {
            14 -> ExecutorsRegistrar.a.get() as ScheduledExecutorService
            15 -> ExecutorsRegistrar.c.get() as ScheduledExecutorService
            16 -> ExecutorsRegistrar.b.get() as ScheduledExecutorService
            else -> {
                // Every kind outside 14 to 16 gets the shared l_2.INSTANCE.
                l_2.INSTANCE
            }
        }

    /**
     * Static helpers that need no instance and no kind, each wrapping a single platform call.
     */
    companion object {
        /**
         * Configuration.colorMode exists only from Android API 26, so callers must check the SDK
         * level before calling.
         */
        @JvmStatic fun getColorMode(configuration: Configuration): Int =
            configuration.colorMode

        /**
         * MediaStore.Downloads exists only from Android API 29, so callers must guard on the SDK
         * level.
         */
        @JvmStatic fun getDownloadsContentUri(): Uri =
            MediaStore.Downloads.EXTERNAL_CONTENT_URI

        /**
         * The nullable cast passes null through as null, while a non-null value of another type
         * throws ClassCastException. SurfaceControl.Transaction itself requires API 29.
         */
        @JvmStatic fun toTransaction(value: Any?): SurfaceControl.Transaction? =
            value as SurfaceControl.Transaction?
    }
}
