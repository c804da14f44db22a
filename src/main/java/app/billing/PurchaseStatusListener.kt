/*
 * Turns a Google Play purchase query result into a map sent through ResultCallback.success, in one
 * of two shapes chosen by mode. Mode 0 reports whether productId is owned, along with its order ID
 * and purchase token. Any other mode reports only an expiry figure and an empty receipt. Failed
 * queries and missing purchases still go through success, flagged inside the map rather than sent
 * as errors.
 */
package app.billing

import android.util.Log
import app.bridge.ResultCallback
import com.android.billingclient.api.BillingResult
import com.android.billingclient.api.Purchase
import com.android.billingclient.api.PurchasesResponseListener

/**
 * productId and mode are fixed at construction, so every response this listener gets is judged
 * against the same product and answered in the same shape.
 */
class PurchaseStatusListener(
    private val callback: ResultCallback,
    private val productId: String,
    private val mode: Int
) : PurchasesResponseListener {
    override fun onQueryPurchasesResponse(
        billingResult: BillingResult,
        purchaseList: MutableList<Purchase>
    ) {
        when (mode) {
            0 -> {
                // The log joins each purchase's raw JSON, with backslashes turned into double
                // quotes, one purchase per line; it runs before the response code is checked, so
                // failed queries are logged too.
                Log.e(
                    "queryPurchasesRestore",
                    "${billingResult.responseCode}--${purchaseList.joinToString { "${it.originalJson.replace("\\", "\"")}\n" }}"
                )
                // Response code 0 is BillingResponseCode.OK; any other code ends in the isSuccess
                // false map carrying the client's debug message.
                if (billingResult.responseCode == 0) {
                    // Only the first purchase whose product list includes productId and whose
                    // state is PURCHASED counts, so pending purchases are skipped; for example,
                    // products ["x","y"] in state PURCHASED with productId "y" is a match.
                    val purchase = purchaseList.firstOrNull {
                        it.products.contains(productId) &&
                            it.purchaseState == Purchase.PurchaseState.PURCHASED
                    }
                    if (purchase != null) {
                        callback.success(
                            mapOf(
                                "isSuccess" to true,
                                "productId" to productId,
                                "transactionId" to purchase.orderId,
                                "channel" to "Google Play",
                                "receipt_data" to purchase.purchaseToken
                            )
                        )
                    } else {
                        callback.success(
                            mapOf(
                                "isSuccess" to false,
                                "productId" to productId,
                                "channel" to "Google Play",
                                "error_msg" to "not purchased"
                            )
                        )
                    }
                } else {
                    callback.success(
                        mapOf(
                            "isSuccess" to false,
                            "productId" to productId,
                            "channel" to "Google Play",
                            "error_msg" to billingResult.debugMessage
                        )
                    )
                }
            }
            else -> {
                Log.e(
                    "queryPurchasesRestore",
                    "${billingResult.responseCode}--${purchaseList.joinToString { "${it.originalJson.replace("\\", "\"")}\n" }}"
                )
                if (billingResult.responseCode == 0) {
                    var isSuccess = false
                    // An empty list short-circuits to null, so isSuccess stays false; a match sets
                    // expiriedDate to 4.1024448E12, and anything else sets it to 0.0.
                    val purchase1 =
                        purchaseList.takeIf { it.any() }
                            ?.firstOrNull {
                                it.products.contains(productId) &&
                                    it.purchaseState == Purchase.PurchaseState.PURCHASED
                            }
                    if (purchase1 != null) {
                        isSuccess = true
                    }
                    callback.success(
                        mapOf(
                            "expiriedDate" to if (isSuccess) 4.1024448E12 else 0.0,
                            "receiptData" to ""
                        )
                    )
                } else {
                    callback.success(mapOf("expiriedDate" to 0.0, "receiptData" to ""))
                }
            }
        }
    }
}
