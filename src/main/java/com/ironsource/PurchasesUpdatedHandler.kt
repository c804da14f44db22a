// The yl_iap plug-in's purchases-updated listener (tag 16): ends the pending purchaseProduct call.
package com.ironsource

import app.billing.InAppPurchasePlugin
import app.common.ResultSender
import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.BillingResult
import com.android.billingclient.api.Purchase
import com.android.billingclient.api.PurchasesUpdatedListener
import kotlinx.coroutines.launch

class PurchasesUpdatedHandler(private val target: Any?, private val tag: Int) : PurchasesUpdatedListener {
    /**
     * Answers the pending purchaseProduct call with the first purchase if it is PURCHASED, else with
     * an error (the store's, or "not purchased" for a PENDING one), and hands every reported
     * purchase to handlePurchase.
     */
    override fun onPurchasesUpdated(billingResult: BillingResult, purchases: List<Purchase>?) {
        val plugin = target as InAppPurchasePlugin
        val result = plugin.pendingResult
        plugin.pendingResult = null
        val purchase = purchases?.firstOrNull()
        if (billingResult.responseCode == BillingClient.BillingResponseCode.OK &&
            purchase?.purchaseState == Purchase.PurchaseState.PURCHASED
        ) {
            result?.success(
                mapOf(
                    "isSuccess" to true,
                    "productId" to purchase.products.firstOrNull(),
                    "transactionId" to purchase.orderId,
                    "channel" to "Google Play",
                    "receipt_data" to purchase.purchaseToken
                )
            )
        } else if (result != null) {
            val ok = billingResult.responseCode == BillingClient.BillingResponseCode.OK
            ResultSender.sendError(result, if (ok) "not purchased" else billingResult.debugMessage)
        }
        purchases?.forEach { plugin.scope.launch { plugin.handlePurchase(it) } }
    }
}
