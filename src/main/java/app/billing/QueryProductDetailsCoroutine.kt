package app.billing

import com.android.billingclient.api.ProductDetailsResult
import com.android.billingclient.api.QueryProductDetailsParams
import com.android.billingclient.api.queryProductDetails

suspend fun fetchProductDetails(
    helper: InAppPurchasePlugin,
    params: QueryProductDetailsParams?
): ProductDetailsResult? {
    return params?.let {
        helper.billingClient.queryProductDetails(it)
    }
}
