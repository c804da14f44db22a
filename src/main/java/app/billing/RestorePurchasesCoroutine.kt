/*
 * Restores purchases by querying Google Play twice, once per builder, and tells the callback
 * whether any purchased item matches the plug-in's known product IDs. Both queries finish before
 * anything is checked. The coroutine-block factory lets callers launch the same routine.
 */
package app.billing

import android.util.Log
import app.bridge.ResultCallback
import app.common.ResultSender
import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.Purchase
import com.android.billingclient.api.QueryPurchasesParams
import com.android.billingclient.api.queryPurchasesAsync
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun restorePurchases(
    callback: ResultCallback,
    helper: InAppPurchasePlugin,
    inAppBuilder: QueryPurchasesParams.Builder,
    subsBuilder: QueryPurchasesParams.Builder
) {
    // The second query starts only after the first returns; both run on the IO dispatcher and
    // suspend the caller until they are done.
    val listInAppPurchase = withContext(Dispatchers.IO) {
        helper.billingClient.queryPurchasesAsync(
            inAppBuilder.build()
        )
    }
    val listSubsPurchase = withContext(Dispatchers.IO) {
        helper.billingClient.queryPurchasesAsync(
            subsBuilder.build()
        )
    }

    Log.w(
        "restorePurchases",
        "${listInAppPurchase.billingResult.responseCode}, ${listSubsPurchase.billingResult.responseCode}"
    )

    // The error is sent only when both queries fail; if either succeeds, both lists are still
    // scanned.
    if (listInAppPurchase.billingResult.responseCode != BillingClient.BillingResponseCode.OK &&
        listSubsPurchase.billingResult.responseCode != BillingClient.BillingResponseCode.OK
    ) {
        ResultSender.sendError(callback, "Error from Google Play")
        return
    }
    // The first list is checked against nonPurchaseProductIds and the second against
    // purchaseProductIds plus consumeProductIds. One PURCHASED purchase sharing any product with
    // its set is enough, and the || skips the second scan once the first matches.
    val isSuccess = listInAppPurchase.purchasesList
        .any { purchase ->
            purchase.purchaseState == Purchase.PurchaseState.PURCHASED &&
                purchase.products.any { it in helper.nonPurchaseProductIds }
        } ||
        listSubsPurchase.purchasesList.any { purchase ->
            val products = purchase.products
            purchase.purchaseState == Purchase.PurchaseState.PURCHASED &&
                products.any { it in (helper.purchaseProductIds + helper.consumeProductIds) }
        }
    if (isSuccess) {
        callback.success(
            mapOf(
                "isSuccess" to true,
                "message" to "Restore Success"
            )
        )
    } else {
        ResultSender.sendError(callback, "Nothing to Restore")
    }
}

/**
 * The restore as a coroutine block, as the plug-in launches it. The plug-in hands the SUBS builder
 * first, so the first list, matched against nonPurchaseProductIds, holds the subscriptions.
 */
fun RestorePurchasesCoroutine(
    callback: ResultCallback,
    helper: InAppPurchasePlugin,
    first: QueryPurchasesParams.Builder,
    second: QueryPurchasesParams.Builder
): suspend CoroutineScope.() -> Unit = { restorePurchases(callback, helper, first, second) }
