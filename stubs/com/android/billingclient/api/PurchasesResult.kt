// Stand-in for Google Play Billing -ktx's PurchasesResult: the answer of queryPurchasesAsync.
package com.android.billingclient.api

data class PurchasesResult(val billingResult: BillingResult, val purchasesList: List<Purchase>)
