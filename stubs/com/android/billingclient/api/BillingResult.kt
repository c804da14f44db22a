// Stand-in for Google Play Billing's BillingResult and Purchase: plain values. Only test code
// makes Purchase objects (the stand-in store holds none of its own).
package com.android.billingclient.api

class BillingResult(
    val responseCode: Int = 0, // BillingResponseCode.OK
    val debugMessage: String = ""
)

class Purchase(
    val products: List<String>,
    val purchaseToken: String,
    val purchaseState: Int = PurchaseState.PURCHASED,
    var isAcknowledged: Boolean = false,
    val orderId: String? = null,
    val packageName: String = "",
    val purchaseTime: Long = 0L,
    val signature: String = "",
    val isAutoRenewing: Boolean = false,
    val originalJson: String = "",
    val developerPayload: String = "",
    val quantity: Int = 1
) {
    object PurchaseState {
        const val UNSPECIFIED_STATE = 0
        const val PURCHASED = 1
        const val PENDING = 2
    }
}
