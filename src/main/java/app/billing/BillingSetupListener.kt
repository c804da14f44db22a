/*
 * When billing setup finishes, the listener sorts the requested product IDs into subscription and
 * in-app queries, using the plugin's consume and purchase ID lists to decide. It then hands both
 * queries to ProductDetailsLoader on the plugin's coroutine scope. The loader reports the outcome
 * through the shared callback.
 */
package app.billing

import android.util.Log
import app.bridge.ResultCallback
import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.BillingClientStateListener
import com.android.billingclient.api.BillingResult
import com.android.billingclient.api.QueryProductDetailsParams
import kotlinx.coroutines.launch

/**
 * Holds the requested IDs, the plugin whose ID lists and scope it uses, and the callback that is
 * passed on to the loader.
 */
class BillingSetupListener(
    private val productIds: List<String>,
    private val plugin: InAppPurchasePlugin,
    private val callback: ResultCallback
) : BillingClientStateListener {
    /**
     * Builds a subscription query and an in-app query, each left null when it would hold no
     * products, then loads both in plugin.scope.
     */
    override fun onBillingSetupFinished(billingResult: BillingResult) {
        Log.d("billing", " onBillingSetupFinished Success")

        // Product IDs not registered as in-app products are queried as subscriptions
        val subscriptionIds = mutableListOf<String>()
        for (productId in productIds) {
            // An ID becomes a subscription when it is in neither plugin list: with productIds [a,
            // b, c], consume [a] and purchase [], subscriptionIds is [b, c], and repeated IDs stay
            // repeated.
            if (!(plugin.consumeProductIds + plugin.purchaseProductIds).contains(productId)) {
                subscriptionIds.add(productId)
            }
        }

        // Stays null when no ID qualifies, rather than holding a query with an empty product list.
        var subsParams: QueryProductDetailsParams? = null
        if (subscriptionIds.isNotEmpty()) {
            subsParams = QueryProductDetailsParams.newBuilder()
                .setProductList(
                    subscriptionIds.map { productId ->
                        QueryProductDetailsParams.Product.newBuilder()
                            .setProductId(productId)
                            .setProductType(BillingClient.ProductType.SUBS)
                            .build()
                    })
                .build()
        }

        // The in-app query comes straight from the plugin's two lists, not from productIds, so
        // every registered in-app ID is queried even if it was not requested. An ID in both lists
        // appears twice.
        val inappIds = plugin.consumeProductIds + plugin.purchaseProductIds
        var inappParams: QueryProductDetailsParams? = null
        if (inappIds.isNotEmpty()) {
            inappParams = QueryProductDetailsParams.newBuilder()
                .setProductList(
                    inappIds.map { productId ->
                        QueryProductDetailsParams.Product.newBuilder()
                            .setProductId(productId)
                            .setProductType(BillingClient.ProductType.INAPP)
                            .build()
                    })
                .build()
        }

        // Launch coroutine to load product details
        plugin.scope.launch {
            // Loading runs after this callback returns, and the loader alone answers the callback.
            ProductDetailsLoader(plugin, callback, subsParams, inappParams).load()
        }
    }

    /**
     * Disconnects are not handled here.
     */
    override fun onBillingServiceDisconnected() {}
}
