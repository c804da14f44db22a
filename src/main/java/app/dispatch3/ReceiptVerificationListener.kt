package app.dispatch3

import app.bridge.ResultCallback
import com.android.billingclient.api.BillingResult
import com.android.billingclient.api.Purchase
import com.android.billingclient.api.PurchasesResponseListener

/**
 * Answers verifyReceipt from the subscription purchases: a far expiry date when one of productIds
 * is purchased (not pending), else 0.0, as PurchaseStatusListener does for one product.
 */
class ReceiptVerificationListener(
    private val callback: ResultCallback,
    private val productIds: List<String?>
) : PurchasesResponseListener {
    override fun onQueryPurchasesResponse(billingResult: BillingResult, purchases: List<Purchase>) {
        val purchased = billingResult.responseCode == 0 && purchases.any { purchase ->
            purchase.purchaseState == Purchase.PurchaseState.PURCHASED &&
                purchase.products.any { it in productIds }
        }
        callback.success(mapOf("expiriedDate" to if (purchased) 4.1024448E12 else 0.0, "receiptData" to ""))
    }
}
