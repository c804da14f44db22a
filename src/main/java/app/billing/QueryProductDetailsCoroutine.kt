/*
 * Wraps the suspending product-details query on the plug-in's billing client and exposes it under
 * a second entry point.
 */
package app.billing

import com.android.billingclient.api.ProductDetailsResult
import com.android.billingclient.api.QueryProductDetailsParams
import com.android.billingclient.api.queryProductDetails

suspend fun fetchProductDetails(
    helper: InAppPurchasePlugin,
    params: QueryProductDetailsParams?
): ProductDetailsResult? {
    // A null params returns null without touching the billing client.
    return params?.let {
        helper.billingClient.queryProductDetails(it)
    }
}

/** fetchProductDetails under the name ProductDetailsLoader calls; the type is already in params. */
suspend fun QueryProductDetailsCoroutine(
    params: QueryProductDetailsParams?,
    helper: InAppPurchasePlugin,
    type: String
): ProductDetailsResult? = fetchProductDetails(helper, params)
