/*
 * Connects a Flutter method channel named "yl_iap" to Google Play Billing and a few device
 * helpers: it loads product details, starts purchases, queries existing purchases, returns a
 * device id and formats weekly prices. onAttachedToEngine must run first, because it sets the
 * context that the lazily built BillingClient reads and registers this object as the channel
 * handler. retrieveProductsInfo stores the product id lists in fields that later purchase calls
 * and handlePurchase read. Most billing branches hand the Flutter result to a listener or
 * coroutine object instead of answering it inline. handlePurchase finishes a completed purchase by
 * consuming or acknowledging it according to consumeProductIds.
 */
package app.billing

import app.common.ResultSender
import android.app.Activity
import android.content.Context
import android.provider.Settings
import app.dispatch3.ReceiptVerificationListener
import com.android.billingclient.api.AcknowledgePurchaseParams
import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.BillingFlowParams
import com.android.billingclient.api.ConsumeParams
import com.android.billingclient.api.ProductDetails
import com.android.billingclient.api.Purchase
import com.android.billingclient.api.QueryPurchasesParams
import com.android.billingclient.api.acknowledgePurchase
import com.android.billingclient.api.consumePurchase
import com.ironsource.PurchasesUpdatedHandler
import io.flutter.embedding.engine.plugins.FlutterPlugin
import io.flutter.embedding.engine.plugins.activity.ActivityAware
import io.flutter.embedding.engine.plugins.activity.ActivityPluginBinding
import io.flutter.plugin.common.MethodCall
import io.flutter.plugin.common.MethodChannel
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import java.text.NumberFormat
import java.util.Currency
import java.util.UUID

class InAppPurchasePlugin : FlutterPlugin, MethodChannel.MethodCallHandler,
    ActivityAware {

    /** The MethodChannel that will the communication between Flutter and native Android
     *
     * This local reference serves to register the plugin with the Flutter Engine and unregister it
     * when the Flutter Engine is detached from the Activity
     */
    private lateinit var channel: MethodChannel

    //当前activity
    private var activity: Activity? = null

    //当前上下文
    private lateinit var context: Context

    //结果回调
    var pendingResult: MethodChannel.Result? = null

    /**
     * Coroutines started here begin on the main thread; handlePurchase moves its billing calls
     * onto Dispatchers.IO itself.
     */
    val scope = CoroutineScope(Dispatchers.Main)
    /**
     * Starts empty, so purchaseProduct reports "product null" for every id until this list is
     * filled with details for that id.
     */
    var productDetailsList: List<ProductDetails> = emptyList()
    var nonPurchaseProductIds: List<String> = emptyList()
    var purchaseProductIds: List<String> = emptyList()
    var consumeProductIds: List<String> = emptyList()
    /**
     * Built with a reference to this plugin and registered below as the client's purchase-updates
     * listener.
     */
    private val purchaseListener  = PurchasesUpdatedHandler(this, 16)

    /**
     * The first access builds the client from context, so it must come after onAttachedToEngine;
     * reading the lateinit context earlier throws UninitializedPropertyAccessException. Later
     * accesses reuse the same client.
     */
    val billingClient: BillingClient by lazy { newBillingClient() }
    private fun newBillingClient() =
        BillingClient.newBuilder(context)
            .setListener(purchaseListener)
            .enablePendingPurchases()
            .build()

    override fun onAttachedToEngine(flutterPluginBinding: FlutterPlugin.FlutterPluginBinding) {
        // The name must match the channel name used on the Dart side, or no calls arrive here.
        channel = MethodChannel(flutterPluginBinding.binaryMessenger, "yl_iap")
        channel.setMethodCallHandler(this)
        context = flutterPluginBinding.applicationContext
    }

    /**
     * Unknown method names fall through to notImplemented; missing required arguments are reported
     * as "paramError" errors.
     */
    override fun onMethodCall(call: MethodCall, result: MethodChannel.Result) {
        when (call.method) {
            "retrieveProductsInfo" -> {

                // call.argument returns null when Dart omits the key, so every list read here may
                // be null.
                val productIds = call.argument<List<String>>("productIds")
                val purchaseProductIds = call.argument<List<String>>("purchaseProductIds")

                val consumeProductIds = call.argument<List<String>>("consumeProductIds")
                if (productIds != null) {

                    // Keeps the ids that are not in purchaseProductIds, for example productIds [a,
                    // b, c] with purchaseProductIds [b] gives [a, c]; a null purchase list keeps
                    // all ids.
                    nonPurchaseProductIds = productIds.filterNot {
                        purchaseProductIds?.contains(it) ?: false
                    }
                    // Only overwritten when supplied, so omitting a list keeps the value from an
                    // earlier call.
                    if (purchaseProductIds != null) {
                        this.purchaseProductIds = purchaseProductIds
                    }
                    if (consumeProductIds != null) {
                        this.consumeProductIds = consumeProductIds
                    }

                    //调用接口 查询商品
                    billingClient.startConnection(BillingSetupListener(productIds,this,result))
                    // Use the productIds to retrieve product information
                } else {
                    // Handle the case when productIds is null
                    result.error("paramError", "productIds param null", null)
                }
            }

            "purchaseProduct" -> {
                val productIdentifier = call.argument<String>("productIdentifier")

                // Access the productIdentifier value
                if (productIdentifier == null) {
                    // Handle the case when productIdentifier is null
                    result.error("paramError", "productIdentifier param null", null)
                    return
                }
                // Matches by exact product id; only the first match is used.
                val productDetails = productDetailsList.firstOrNull {
                    it.productId == productIdentifier
                }
                if (productDetails == null) {
                    ResultSender.sendError(result, "product null")
                    return
                }
                val productDetailsParamsList = listOf(
                    if (productDetails.productType == BillingClient.ProductType.INAPP) {
                        BillingFlowParams.ProductDetailsParams.newBuilder()
                            .setProductDetails(productDetails)
                            .build()
                    } else {
                        BillingFlowParams.ProductDetailsParams.newBuilder()
                            .setProductDetails(productDetails)
                            // to get an offer token, call ProductDetails.subscriptionOfferDetails()
                            // for a list of offers that are available to the user
                            .setOfferToken(
                                productDetails.subscriptionOfferDetails?.firstOrNull()?.offerToken ?: ""
                            )
                            .build()
                    }
                )

                val billingFlowParams = BillingFlowParams.newBuilder()
                    .setProductDetailsParamsList(productDetailsParamsList)
                    .build()
                // With no attached activity nothing is launched.
                activity?.let {
                    // The result is not answered here; it is kept in pendingResult, a public field
                    // readable by objects holding this plugin, such as the purchase listener built
                    // with this. A second purchase call replaces the stored result.
                    pendingResult = result
                    // Launch the billing flow
                    billingClient.launchBillingFlow(it,
                        billingFlowParams
                    )

                }
            }

            "restorePurchases" -> {

                // Two queries are prepared, one for subscriptions and one for one-time products;
                // both builders and the result go to the coroutine, which runs on the main-thread
                // scope.
                val subscribeQueryParams = QueryPurchasesParams.newBuilder()
                    .setProductType(BillingClient.ProductType.SUBS)

                val oneTimeQueryParams = QueryPurchasesParams.newBuilder()
                    .setProductType(BillingClient.ProductType.INAPP)
                scope.launch(
                    block = RestorePurchasesCoroutine(result, this,
                        subscribeQueryParams, oneTimeQueryParams)
                )

            }

            "verifyReceipt" -> {
                val sharedSecret = call.argument<String?>("sharedSecret")
                val productIds = call.argument<List<String?>>("productIds")

                if (productIds == null) {
                    result.error("paramError", "productIds param null", null)
                    return
                }

                // Only subscription purchases are queried; the listener receives the requested ids
                // and the result to answer.
                val queryParams = QueryPurchasesParams.newBuilder()
                    .setProductType(BillingClient.ProductType.SUBS)
                billingClient.queryPurchasesAsync(
                    queryParams.build(),
                    ReceiptVerificationListener(result, productIds)
                )

            }

            "verifyConsumptionReceipt" -> {

                val sharedSecret = call.argument<String?>("sharedSecret")
                val productId = call.argument<String?>("productId")

                if (productId == null) {
                    result.error("paramError", "productId param null", null)
                    return
                }

                // Queries one-time purchases; this branch and verifyPurchaseReceipt differ only in
                // the last listener argument, 0 here and 1 there.
                val queryParams = QueryPurchasesParams.newBuilder()
                    .setProductType(BillingClient.ProductType.INAPP)
                billingClient.queryPurchasesAsync(
                    queryParams.build(),
                    PurchaseStatusListener(result,productId,0)
                )
            }

            "verifyPurchaseReceipt" -> {

                val sharedSecret = call.argument<String?>("sharedSecret")
                val productId = call.argument<String?>("productId")

                if (productId == null) {
                    result.error("paramError", "productId param null", null)
                    return
                }

                val queryParams = QueryPurchasesParams.newBuilder()
                    .setProductType(BillingClient.ProductType.INAPP)
                billingClient.queryPurchasesAsync(
                    queryParams.build(),
                    PurchaseStatusListener(result,productId,1)
                )
            }

            "requestAsaToken" -> {
                // Always answers with an empty string.
                result.success("")
            }

            "getDeviceID" -> {
                var uniqueID: String? = null
                // The activity is used as the context; without one the call answers success with
                // null.
                val context = activity
                if (context != null) {
                    val sharedPrefs = context.getSharedPreferences(
                        "device_id", Context.MODE_PRIVATE
                    )
                    var id = Settings.Secure.getString(
                        context.contentResolver, Settings.Secure.ANDROID_ID
                    )

                    // Falls back in order: ANDROID_ID, then a stored "uuid", then a new random
                    // UUID that is saved so later calls return the same value.
                    if (id.isNullOrEmpty()) {
                        id = sharedPrefs.getString("uuid", "")
                        if (id.isNullOrEmpty()) {
                            id = UUID.randomUUID().toString()
                            // apply writes asynchronously; the id is returned before the write is
                            // on disk.
                            sharedPrefs.edit().putString("uuid", id).apply()
                        }
                    }
                    uniqueID = id
                }
                result.success(uniqueID)
            }

            "getWeeklyPrice" -> {
                val price = call.argument<Double?>("price")
                val localeIdentity = call.argument<String?>("localeIdentity")
                val currencyCode = call.argument<String?>("currencyCode")
                if (price != null && currencyCode != null) {
                    // 计算周价格
                    val weekPrice = (price * 7) / 365
                    // 创建货币格式
                    val currency = Currency.getInstance(currencyCode)
                    // The formatter follows the device's default locale for separators and symbol
                    // placement, with only the currency swapped for the requested one.
                    val numberFormat = NumberFormat.getCurrencyInstance()
                    numberFormat.currency = currency
                    // 格式化周价格
                    val formattedWeekPrice = numberFormat.format(weekPrice)

                    result.success(formattedWeekPrice)
                } else {
                    result.error("paramError", "null error", null)
                }
            }

            "getWeeklyPriceForMonth" -> {
                val price = call.argument<Double?>("price")
                val localeIdentity = call.argument<String?>("localeIdentity")
                val currencyCode = call.argument<String?>("currencyCode")
                if (price != null && currencyCode != null) {
                    // 计算周价格
                    val weekPrice = (price * 7) / 30
                    // 创建货币格式
                    val currency = Currency.getInstance(currencyCode)
                    val numberFormat = NumberFormat.getCurrencyInstance()
                    numberFormat.currency = currency
                    // 格式化周价格
                    val formattedWeekPrice = numberFormat.format(weekPrice)

                    result.success(formattedWeekPrice)
                } else {
                    result.error("paramError", "null error", null)
                }
            }

            else -> {
                result.notImplemented()
            }
        }

    }

    override fun onDetachedFromEngine(binding: FlutterPlugin.FlutterPluginBinding) {
        // Stops Dart calls from reaching this instance once the engine detaches.
        channel.setMethodCallHandler(null)
    }

    override fun onAttachedToActivity(binding: ActivityPluginBinding) {
        // The activity is set only here; the other activity lifecycle callbacks leave it
        // unchanged.
        activity = binding.activity
    }

    override fun onDetachedFromActivityForConfigChanges() {

    }

    override fun onReattachedToActivityForConfigChanges(binding: ActivityPluginBinding) {

    }

    override fun onDetachedFromActivity() {

    }

    /**
     * Suspends while the consume or acknowledge call runs on the IO dispatcher, so the caller must
     * be in a coroutine.
     */
    suspend fun handlePurchase(purchase: Purchase) {

        // Purchases in any other state, such as pending, are left untouched.
        if (purchase.purchaseState == Purchase.PurchaseState.PURCHASED) {
            // Only the first product of the purchase is checked; a purchase with no products gives
            // "", which takes the acknowledge path unless "" is in consumeProductIds.
            val productId = purchase.products.firstOrNull() ?: ""

            // Consumption makes a one-time product purchasable again; other products are
            // acknowledged instead.
            if(consumeProductIds.contains(productId)){
                //检查是否消耗型的商品，需要消耗处理，不消耗下次无法购买
                val consumeParams = ConsumeParams.newBuilder().setPurchaseToken(
                    purchase.purchaseToken).build()
                withContext(Dispatchers.IO) {
                    billingClient.consumePurchase(consumeParams)
                }
            }else{
                // Acknowledge the purchase if it hasn't already been acknowledged.
                if (!purchase.isAcknowledged) {
                    val acknowledgePurchaseParams = AcknowledgePurchaseParams.newBuilder()
                        .setPurchaseToken(purchase.purchaseToken)
                    withContext(Dispatchers.IO) {
                        billingClient.acknowledgePurchase(acknowledgePurchaseParams.build())
                    }
                }
            }

        }
    }

}
