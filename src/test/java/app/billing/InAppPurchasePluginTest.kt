/*
 * Tests the yl_iap plug-in through its method channel against BillingClient's static catalogue,
 * held purchases and acknowledged tokens. Before each test, attach empties these and reseeds two
 * one-time products and a subscription. call idles the main looper until exactly one answer
 * arrives. retrieve registers the ids the plug-in treats as purchasable and consumable, and hold
 * puts a purchase into the store with an order id built from its token. Expected product maps
 * share one shape: the title is the capitalised id, the price is micros divided by a million, and
 * the period, locale and intro fields are empty.
 */
package app.billing

import android.app.Activity
import android.os.Looper
import android.provider.Settings
import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.BillingClient.ProductType.INAPP
import com.android.billingclient.api.BillingClient.ProductType.SUBS
import com.android.billingclient.api.ProductDetails
import com.android.billingclient.api.Purchase
import io.flutter.embedding.engine.plugins.FlutterPlugin
import io.flutter.embedding.engine.plugins.activity.ActivityPluginBinding
import io.flutter.plugin.common.BinaryMessenger
import io.flutter.plugin.common.MethodChannel
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.util.Locale
import testing.Answers

/** The yl_iap plug-in as the engine stand-in reaches it, against the stand-in store. */
@RunWith(RobolectricTestRunner::class)
class InAppPurchasePluginTest {

    private val messenger = BinaryMessenger()
    private val channel = MethodChannel(messenger, "yl_iap")
    private val plugin = InAppPurchasePlugin()
    private lateinit var activity: Activity
    /**
     * The default locale is captured at construction so restoreLocale can undo the Locale.US set
     * by the price test.
     */
    private val savedLocale = Locale.getDefault()

    private val coins = ProductDetails("coins", INAPP, "Coins", ProductDetails.OneTimePurchaseOfferDetails("$0.99", 990_000, "USD"))
    private val premium = ProductDetails("premium", INAPP, "Premium", ProductDetails.OneTimePurchaseOfferDetails("$9.99", 9_990_000, "USD"))
    private val weekly = ProductDetails("weekly", SUBS, "Weekly", subscriptionOfferDetails = listOf(
        ProductDetails.SubscriptionOfferDetails("offer-1", ProductDetails.PricingPhases(listOf(
            ProductDetails.PricingPhase("$4.99", 4_990_000, "USD"), ProductDetails.PricingPhase("$1.00", 1_000_000, "USD"))))))

    @Before
    fun attach() {
        // These collections are static and outlive each test, so they are cleared here. purchases
        // is cleared per type list, which keeps the map keys that hold reads with getValue.
        BillingClient.catalogue.clear()
        BillingClient.purchases.values.forEach { it.clear() }
        BillingClient.acknowledged.clear()
        BillingClient.catalogue += listOf(coins, premium, weekly)
        plugin.onAttachedToEngine(FlutterPlugin.FlutterPluginBinding(RuntimeEnvironment.getApplication(), messenger))
        activity = Robolectric.buildActivity(Activity::class.java).setup().get()
        plugin.onAttachedToActivity(ActivityPluginBinding(activity))
    }

    @After
    fun restoreLocale() = Locale.setDefault(savedLocale)

    /** Idles the main looper until [done] (answers cross Dispatchers.IO and back). */
    private fun waitFor(millis: Long = 5000, done: () -> Boolean) {
        // Polls every 5 ms until done holds or the deadline passes, then idles once more to run
        // work posted after done turned true. A condition that never holds, as in waitFor(300) {
        // false }, just idles the looper for that long.
        val end = System.currentTimeMillis() + millis
        while (!done() && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(5)
        }
        shadowOf(Looper.getMainLooper()).idle()
    }

    private fun call(method: String, args: Map<String, Any?>? = null): Any? {
        val answers = Answers()
        channel.invokeMethod(method, args, answers)
        waitFor { answers.all.isNotEmpty() }
        // Each call must answer exactly once; a second reply fails here.
        assertEquals(1, answers.all.size)
        return answers.all[0]
    }

    /**
     * By default premium is registered as purchasable and coins as consumable, which the consume
     * and acknowledge tests depend on.
     */
    private fun retrieve(ids: List<String>, purchase: List<String>? = listOf("premium"), consume: List<String>? = listOf("coins")) =
        call("retrieveProductsInfo", mapOf("productIds" to ids, "purchaseProductIds" to purchase, "consumeProductIds" to consume))

    private fun hold(type: String, product: String, token: String, state: Int = Purchase.PurchaseState.PURCHASED) =
        Purchase(listOf(product), token, state, orderId = "order-$token").also { BillingClient.purchases.getValue(type) += it }

    private fun product(id: String, price: Double, localized: String, currency: String = "USD") = mapOf(
        "productIdentifier" to id, "localizedTitle" to id.replaceFirstChar { it.uppercase() },
        "localizedSubscriptionPeriod" to "", "localizedPrice" to localized, "localeIdentifier" to "",
        "currencyCode" to currency, "introductoryPrice" to "", "price" to price
    )

    @Test
    fun retrieveProductsInfoAnswersInAppFirstThenSubscriptions() {
        // Asked only for weekly and coins, the answer also holds premium, because the purchasable
        // ids are queried too. In-app products come first, then subscriptions; weekly's 4.99 is
        // its first pricing phase of 4_990_000 micros.
        assertEquals(
            listOf(product("coins", 0.99, "$0.99"), product("premium", 9.99, "$9.99"), product("weekly", 4.99, "$4.99")),
            retrieve(listOf("weekly", "coins"))
        )
        // Without productIds the call fails, seen here in the error:code form that Answers
        // records.
        assertEquals("error:paramError", call("retrieveProductsInfo", mapOf("purchaseProductIds" to listOf("premium"))))
    }

    @Test
    fun onlyIdsNotRegisteredAsInAppAreQueriedAsSubscriptions() {
        // "coins" also sells as a subscription, but it is registered as consumable: only its
        // in-app details come back. A subscription without offers is priced 0.0.
        BillingClient.catalogue += ProductDetails("coins", SUBS, "Coins")
        BillingClient.catalogue += ProductDetails("monthly", SUBS, "Monthly")
        assertEquals(
            listOf(product("coins", 0.99, "$0.99"), product("monthly", 0.0, "", "")),
            retrieve(listOf("coins", "monthly"), purchase = null)
        )
        // Nothing found on either side answers an empty list.
        BillingClient.catalogue.clear()
        assertEquals(emptyList<Any>(), retrieve(listOf("weekly")))
    }

    @Test
    fun purchaseProductEndsThroughThePurchaseListener() {
        // Before any retrieveProductsInfo no product is known, so even coins answers product null.
        assertEquals(mapOf("isSuccess" to false, "message" to "product null"), call("purchaseProduct", mapOf("productIdentifier" to "coins")))
        assertEquals("error:paramError", call("purchaseProduct", mapOf()))
        retrieve(listOf("weekly"))
        // The store holds no purchase: the flow ends without one.
        assertEquals(mapOf("isSuccess" to false, "message" to "canceled"), call("purchaseProduct", mapOf("productIdentifier" to "weekly")))
        hold(SUBS, "weekly", "t1")
        // A held purchase answers success, with its order id as transactionId and its token as
        // receipt_data.
        assertEquals(
            mapOf("isSuccess" to true, "productId" to "weekly", "transactionId" to "order-t1", "channel" to "Google Play", "receipt_data" to "t1"),
            call("purchaseProduct", mapOf("productIdentifier" to "weekly"))
        )
    }

    @Test
    fun aPendingPurchaseIsNotABoughtOne() {
        retrieve(listOf("weekly"))
        hold(SUBS, "weekly", "w1", Purchase.PurchaseState.PENDING)
        assertEquals(mapOf("isSuccess" to false, "message" to "not purchased"), call("purchaseProduct", mapOf("productIdentifier" to "weekly")))
    }

    @Test
    fun purchasedConsumablesAreConsumedOthersAcknowledgedOnce() {
        retrieve(listOf("weekly"))
        hold(INAPP, "coins", "c1")
        call("purchaseProduct", mapOf("productIdentifier" to "coins"))
        // Consumption can finish after the answer, so the test waits until the store's in-app list
        // empties. Coins is consumed, never acknowledged.
        waitFor { BillingClient.purchases.getValue(INAPP).isEmpty() }
        assertEquals(emptyList<Purchase>(), BillingClient.purchases.getValue(INAPP))
        assertEquals(emptyList<String>(), BillingClient.acknowledged)

        val bought = hold(INAPP, "premium", "p1")
        call("purchaseProduct", mapOf("productIdentifier" to "premium"))
        waitFor { BillingClient.acknowledged.isNotEmpty() }
        // Buying premium again must not acknowledge p1 a second time; the 300 ms idle gives any
        // repeat acknowledgement time to appear.
        call("purchaseProduct", mapOf("productIdentifier" to "premium"))
        waitFor(300) { false }
        assertEquals(listOf("p1"), BillingClient.acknowledged)
        // Acknowledging leaves the non-consumable purchase in the store.
        assertEquals(listOf(bought), BillingClient.purchases.getValue(INAPP))

        // A pending purchase is neither consumed nor acknowledged.
        hold(INAPP, "coins", "c2", Purchase.PurchaseState.PENDING)
        call("purchaseProduct", mapOf("productIdentifier" to "coins"))
        waitFor(300) { false }
        // The pending c2 stays alongside p1, so the in-app list holds two purchases.
        assertEquals(2, BillingClient.purchases.getValue(INAPP).size)
        assertEquals(listOf("p1"), BillingClient.acknowledged)
    }

    @Test
    fun restorePurchasesNeedsAPurchasedProductOfTheRightKind() {
        // After this retrieve, weekly and premium are registered, and restore checks held
        // purchases against them.
        retrieve(listOf("weekly", "premium"))
        val nothing = mapOf("isSuccess" to false, "message" to "Nothing to Restore")
        assertEquals(nothing, call("restorePurchases"))
        hold(SUBS, "weekly", "w1", Purchase.PurchaseState.PENDING)
        hold(INAPP, "other", "o1")
        // Neither a pending weekly nor a purchased but unregistered product counts, so nothing is
        // restored.
        assertEquals(nothing, call("restorePurchases"))
        hold(SUBS, "weekly", "w2")
        assertEquals(mapOf("isSuccess" to true, "message" to "Restore Success"), call("restorePurchases"))
        BillingClient.purchases.getValue(SUBS).clear()
        hold(INAPP, "premium", "p1")
        // With subscriptions cleared, a purchased in-app premium alone is enough for success.
        assertEquals(mapOf("isSuccess" to true, "message" to "Restore Success"), call("restorePurchases"))
    }

    @Test
    fun receiptsReflectPurchasedNotPendingPurchases() {
        val none = mapOf("expiriedDate" to 0.0, "receiptData" to "")
        val far = mapOf("expiriedDate" to 4.1024448E12, "receiptData" to "")
        // Each verify call needs its product argument and fails with paramError without it.
        assertEquals("error:paramError", call("verifyReceipt", mapOf()))
        assertEquals("error:paramError", call("verifyConsumptionReceipt", mapOf()))
        assertEquals("error:paramError", call("verifyPurchaseReceipt", mapOf()))

        hold(SUBS, "weekly", "w1", Purchase.PurchaseState.PENDING)
        assertEquals(none, call("verifyReceipt", mapOf("productIds" to listOf("weekly"))))
        hold(SUBS, "weekly", "w2")
        // A list matches when any of its ids has a purchased subscription, while monthly alone
        // still gets the empty result.
        assertEquals(far, call("verifyReceipt", mapOf("productIds" to listOf("monthly", "weekly"))))
        assertEquals(none, call("verifyReceipt", mapOf("productIds" to listOf("monthly"))))

        val notPurchased = mapOf("isSuccess" to false, "productId" to "coins", "channel" to "Google Play", "error_msg" to "not purchased")
        hold(INAPP, "coins", "c1", Purchase.PurchaseState.PENDING)
        // verifyConsumptionReceipt reports the pending coins purchase as not purchased with an
        // error message. verifyPurchaseReceipt answers the same empty map as when no purchase is
        // held.
        assertEquals(notPurchased, call("verifyConsumptionReceipt", mapOf("productId" to "coins")))
        assertEquals(none, call("verifyPurchaseReceipt", mapOf("productId" to "coins")))
        hold(INAPP, "coins", "c2")
        // Once a purchased c2 is held alongside the pending c1, both verify calls see it.
        assertEquals(
            mapOf("isSuccess" to true, "productId" to "coins", "transactionId" to "order-c2", "channel" to "Google Play", "receipt_data" to "c2"),
            call("verifyConsumptionReceipt", mapOf("productId" to "coins"))
        )
        assertEquals(far, call("verifyPurchaseReceipt", mapOf("productId" to "coins")))
    }

    @Test
    fun asaTokenAndUnknownMethods() {
        // requestAsaToken answers an empty string, and an unlisted method answers notImplemented.
        assertEquals("", call("requestAsaToken"))
        assertEquals("notImplemented", call("noSuchMethod"))
    }

    @Test
    fun deviceIdIsAndroidIdElseAKeptUuid() {
        val resolver = activity.contentResolver
        // With ANDROID_ID null, the plug-in falls back to a 36-character UUID. It stores the UUID
        // in the device_id preferences under uuid and returns it again on later calls.
        Settings.Secure.putString(resolver, Settings.Secure.ANDROID_ID, null)
        val uuid = call("getDeviceID") as String
        assertEquals(36, uuid.length)
        assertEquals(uuid, call("getDeviceID"))
        assertEquals(uuid, activity.getSharedPreferences("device_id", 0).getString("uuid", null))
        Settings.Secure.putString(resolver, Settings.Secure.ANDROID_ID, "a1b2c3")
        // Once ANDROID_ID is set, it takes precedence over the stored UUID.
        assertEquals("a1b2c3", call("getDeviceID"))
    }

    @Test
    fun weeklyPricesInTheGivenCurrency() {
        // Fixing the locale to US makes the symbol placement and decimal format predictable. The
        // currency itself comes from currencyCode, as the euro result shows.
        Locale.setDefault(Locale.US)
        // In the given currency, 36.5 becomes $0.70 from getWeeklyPrice and 30.0 becomes €7.00
        // from getWeeklyPriceForMonth. Dropping either argument gives paramError.
        assertEquals("$0.70", call("getWeeklyPrice", mapOf("price" to 36.5, "currencyCode" to "USD")))
        assertEquals("€7.00", call("getWeeklyPriceForMonth", mapOf("price" to 30.0, "currencyCode" to "EUR")))
        assertEquals("error:paramError", call("getWeeklyPrice", mapOf("price" to 36.5)))
        assertEquals("error:paramError", call("getWeeklyPriceForMonth", mapOf("currencyCode" to "USD")))
    }
}
