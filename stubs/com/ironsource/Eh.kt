// Stand-in for an obfuscated tagged listener of the ironSource SDK; the plug-in uses it (tag 16)
// as the billing client's PurchasesUpdatedListener.
package com.ironsource

import app.billing.InAppPurchasePlugin
import app.common.ResultSender
import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.BillingResult
import com.android.billingclient.api.Purchase
import com.android.billingclient.api.PurchasesUpdatedListener
import kotlinx.coroutines.launch

class Eh(private val target: Any?, private val tag: Int) : PurchasesUpdatedListener {
    /**
     * Answers the pending purchaseProduct call with the first purchase (or the store's error) and
     * hands every reported purchase to handlePurchase.
     */
    override fun onPurchasesUpdated(billingResult: BillingResult, purchases: List<Purchase>?) {
        val plugin = target as InAppPurchasePlugin
        val result = plugin.pendingResult
        plugin.pendingResult = null
        val purchase = purchases?.firstOrNull()
        if (billingResult.responseCode == BillingClient.BillingResponseCode.OK && purchase != null) {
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
            ResultSender.sendError(result, billingResult.debugMessage)
        }
        purchases?.forEach { plugin.scope.launch { plugin.handlePurchase(it) } }
    }
}
