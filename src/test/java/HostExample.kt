/*
 * Runs both plug-ins end to end through the same messenger and channels an app would use. It seeds
 * the store catalogue, attaches the plug-ins first to the engine binding and then to a Robolectric
 * activity, and subscribes to the application-active stream. It then drives each channel with
 * send, which idles the main looper until a reply arrives. Output goes to standard out and nothing
 * is asserted, so a run shows what each call answers rather than checking it.
 */
import android.app.Activity
import android.app.AlertDialog
import android.os.Looper
import app.autoclose.PageAutoClosePlugin
import app.billing.InAppPurchasePlugin
import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.ProductDetails
import io.flutter.embedding.engine.plugins.FlutterPlugin
import io.flutter.embedding.engine.plugins.activity.ActivityAware
import io.flutter.embedding.engine.plugins.activity.ActivityPluginBinding
import io.flutter.plugin.common.BinaryMessenger
import io.flutter.plugin.common.EventChannel
import io.flutter.plugin.common.MethodChannel
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowAlertDialog

/**
 * The start: does the Flutter engine's part under Robolectric. It attaches the two plug-ins to the
 * engine stand-in and an activity, sends each a few method calls and prints the replies. It plays
 * the store too: its catalogue sells one product, and it holds no purchase.
 */
@RunWith(RobolectricTestRunner::class)
class HostExample {
    @Test
    fun run() {
        // The 4_990_000 price micros match the $4.99 label. The catalogue is static on
        // BillingClient, so this entry stays for any later test in the same process.
        BillingClient.catalogue += ProductDetails("premium", BillingClient.ProductType.INAPP, "Premium",
            ProductDetails.OneTimePurchaseOfferDetails("$4.99", 4_990_000, "USD"))
        val messenger = BinaryMessenger()
        val binding = FlutterPlugin.FlutterPluginBinding(RuntimeEnvironment.getApplication(), messenger)
        val plugins = listOf(PageAutoClosePlugin(), InAppPurchasePlugin())
        plugins.forEach { it.onAttachedToEngine(binding) }
        val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
        // The cast assumes both plug-ins implement ActivityAware; either one failing to do so
        // throws here.
        plugins.forEach { (it as ActivityAware).onAttachedToActivity(ActivityPluginBinding(activity)) }

        // Subscribing before any method call lets the first event, sent for the already resumed
        // activity, be printed.
        EventChannel(messenger, "bd_page_autoclose/application_active").listen(null, object : EventChannel.EventSink {
            override fun success(event: Any?) = println("event bd_page_autoclose/application_active: $event")
            override fun error(errorCode: String, errorMessage: String?, errorDetails: Any?) = Unit
            override fun endOfStream() = Unit
        })

        // Naming the plain Activity class makes the test's own activity count as an ad window, so
        // maybeCloseAdWindow can show its dialog.
        val matchers = mapOf("matchingClassNames" to listOf(Activity::class.java.name))
        send(messenger, "bd_page_autoclose", "getPlatformVersion", null)
        send(messenger, "bd_page_autoclose", "configureAdWindowMatchers", matchers)
        send(messenger, "bd_page_autoclose", "setActiveAdSession", matchers + mapOf("sessionId" to "s1", "adType" to "interstitial"))
        // The plug-in answers this call only once the dialog is dismissed. The click therefore has
        // to run inside send, after the first idle, when the dialog already exists.
        send(messenger, "bd_page_autoclose", "maybeCloseAdWindow", matchers + mapOf("title" to "Close?", "message" to "", "confirmText" to "Yes", "cancelText" to "No")) {
            // The person answers the dialog with "No".
            ShadowAlertDialog.getLatestAlertDialog()?.getButton(AlertDialog.BUTTON_NEGATIVE)?.performClick()
        }
        send(messenger, "bd_page_autoclose", "clearActiveAdSession", mapOf("sessionId" to "s1"))
        send(messenger, "bd_page_autoclose", "unknown", null)

        // These calls rely on the catalogue seeded above: retrieveProductsInfo registers premium
        // before purchaseProduct runs, and with no purchase held the purchase ends as canceled.
        send(messenger, "yl_iap", "requestAsaToken", null)
        send(messenger, "yl_iap", "getWeeklyPrice", mapOf("price" to 52.14, "currencyCode" to "USD"))
        send(messenger, "yl_iap", "retrieveProductsInfo", mapOf("productIds" to listOf("premium"), "purchaseProductIds" to listOf("premium")))
        send(messenger, "yl_iap", "purchaseProduct", mapOf("productIdentifier" to "premium"))
        send(messenger, "yl_iap", "verifyPurchaseReceipt", mapOf("productId" to "premium"))
    }

    /** Sends one call, runs [then], and waits (up to 2 s, idling the main looper) for its reply. */
    private fun send(messenger: BinaryMessenger, channel: String, method: String, arguments: Any?, then: () -> Unit = {}) {
        var answered = false
        MethodChannel(messenger, channel).invokeMethod(method, arguments, object : MethodChannel.Result {
            override fun success(result: Any?) = answer("$result")
            override fun error(errorCode: String, errorMessage: String?, errorDetails: Any?) = answer("error $errorCode: $errorMessage")
            override fun notImplemented() = answer("not implemented")
            fun answer(text: String) {
                answered = true
                println("$channel $method -> $text")
            }
        })
        // This first idle delivers the call and lets any dialog appear before then runs.
        shadowOf(Looper.getMainLooper()).idle()
        then()
        // A reply may arrive through a background dispatcher. The loop therefore keeps idling and
        // sleeping 10 ms until answer sets answered or 2 s pass; a call that never answers is
        // simply not printed.
        val end = System.currentTimeMillis() + 2000
        do {
            shadowOf(Looper.getMainLooper()).idle()
            if (!answered) Thread.sleep(10)
        } while (!answered && System.currentTimeMillis() < end)
    }
}
