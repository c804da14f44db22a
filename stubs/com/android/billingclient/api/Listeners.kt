// Stand-in for Google Play Billing's response listeners of acknowledge, consume, billing config,
// alternative billing and user choice billing, and the values they carry.
package com.android.billingclient.api

interface AcknowledgePurchaseResponseListener {
    fun onAcknowledgePurchaseResponse(billingResult: BillingResult)
}

interface ConsumeResponseListener {
    fun onConsumeResponse(billingResult: BillingResult, token: String)
}

interface BillingConfigResponseListener {
    fun onBillingConfigResponse(billingResult: BillingResult, config: BillingConfig?)
}

interface AlternativeBillingOnlyAvailabilityListener {
    fun onAlternativeBillingOnlyAvailabilityResponse(billingResult: BillingResult)
}

interface AlternativeBillingOnlyInformationDialogListener {
    fun onAlternativeBillingOnlyInformationDialogResponse(billingResult: BillingResult)
}

interface AlternativeBillingOnlyReportingDetailsListener {
    fun onAlternativeBillingOnlyTokenResponse(billingResult: BillingResult, details: AlternativeBillingOnlyReportingDetails?)
}

interface UserChoiceBillingListener {
    fun userSelectedAlternativeBilling(userChoiceDetails: UserChoiceDetails)
}

class BillingConfig(val countryCode: String)

class AlternativeBillingOnlyReportingDetails(val externalTransactionToken: String)

class UserChoiceDetails(
    val originalExternalTransactionId: String?,
    val externalTransactionToken: String,
    private val products: List<Product>
) {
    fun getProducts(): List<Product> = products

    class Product(val id: String, val offerToken: String?, val type: String)
}
