/*
 * Loads product details for subscriptions and then for in-app products, each on the IO dispatcher.
 * If either query reports OK, it merges both lists, stores them on the plugin and sends one map
 * per product to the callback. Otherwise it sends an empty list. Every map has the same keys, and
 * absent offer data falls back to empty strings or 0.0.
 */
package app.billing

import android.util.Log
import app.bridge.ResultCallback
import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.QueryProductDetailsParams
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class ProductDetailsLoader(
    private val plugin: InAppPurchasePlugin,
    private val callback: ResultCallback,
    private val subsParams: QueryProductDetailsParams?,
    private val inappParams: QueryProductDetailsParams?
) {
    suspend fun load() {
        // The two queries run one after the other, because each withContext suspends until its
        // block finishes.
        val subs = withContext(Dispatchers.IO) {
            QueryProductDetailsCoroutine(subsParams, plugin, BillingClient.ProductType.SUBS)
        }
        val inapp = withContext(Dispatchers.IO) {
            QueryProductDetailsCoroutine(
                inappParams,
                plugin,
                BillingClient.ProductType.INAPP
            )
        }

        // A null result gives a null code, which never equals OK.
        val subsResponseCode = subs?.billingResult?.responseCode
        val inappResponseCode = inapp?.billingResult?.responseCode

        // One successful query is enough. A null result or null product list on the other side
        // contributes nothing.
        if (subsResponseCode == BillingClient.BillingResponseCode.OK || inappResponseCode == BillingClient.BillingResponseCode.OK) {
            val subsQueryResult = subs?.productDetailsList ?: emptyList()
            val inappQueryResult = inapp?.productDetailsList ?: emptyList()
            // In-app entries come first, then subscriptions. The merged list replaces
            // plugin.productDetailsList.
            val productDetailsResult = ArrayList(inappQueryResult + subsQueryResult)

            plugin.productDetailsList = productDetailsResult

            // Convert ProductDetails to list of product maps
            val productsList = ArrayList<Map<String, Any?>>()
            // Process product details
            for (productDetails in productDetailsResult) {
                Log.d("billing", " productDetails: " + productDetails.productType)

                val productMap = if (productDetails.productType == BillingClient.ProductType.SUBS) {
                    // Price data comes from the first offer's first pricing phase only.
                    val pricingPhase =
                        productDetails.subscriptionOfferDetails?.get(0)?.pricingPhases?.pricingPhaseList?.firstOrNull()
                    mapOf(
                        "productIdentifier" to productDetails.productId,
                        "localizedTitle" to productDetails.title,
                        "localizedSubscriptionPeriod" to "",
                        "localizedPrice" to (pricingPhase?.formattedPrice ?: ""),
                        "localeIdentifier" to "",
                        "currencyCode" to (pricingPhase?.priceCurrencyCode ?: ""),
                        "introductoryPrice" to "",
                        "price" to (if (pricingPhase != null) pricingPhase.priceAmountMicros / 1_000_000.0 else 0.0)
                    )
                } else {
                    // Non-subscription products take their price from the one-time offer, which
                    // may be null.
                    val oneTimePurchasePlan = productDetails.oneTimePurchaseOfferDetails
                    mapOf(
                        "productIdentifier" to productDetails.productId,
                        "localizedTitle" to productDetails.title,
                        "localizedSubscriptionPeriod" to "",
                        "localizedPrice" to (oneTimePurchasePlan?.formattedPrice ?: ""),
                        "localeIdentifier" to "",
                        "currencyCode" to (oneTimePurchasePlan?.priceCurrencyCode ?: ""),
                        "introductoryPrice" to "",
                        "price" to (if (oneTimePurchasePlan != null) oneTimePurchasePlan.priceAmountMicros / 1_000_000.0 else 0.0)
                    )
                }
                productsList.add(productMap)
            }
            callback.success(productsList)
        } else {
            // When neither query succeeds, the callback still gets success, with an empty list,
            // and no error is raised.
            callback.success(emptyList<Map<String?, Any?>>())
        }
    }
}
