// Stand-in for Google Play Billing's BillingClient (with the -ktx suspend functions) and the
// params and product details it takes and gives. It connects at once, answers product-detail
// queries from [BillingClient.catalogue], which whoever plays the store fills (a test, the
// example), and holds no purchase: queries answer unpaid and a launched billing flow ends with
// USER_CANCELED. Only test code may put a purchase in [BillingClient.purchases].
package com.android.billingclient.api

import android.app.Activity
import android.content.Context

fun interface PurchasesUpdatedListener {
    fun onPurchasesUpdated(billingResult: BillingResult, purchases: List<Purchase>?)
}

interface BillingClientStateListener {
    fun onBillingSetupFinished(billingResult: BillingResult)
    fun onBillingServiceDisconnected()
}

class BillingClient private constructor(private val listener: PurchasesUpdatedListener?) {
    object ProductType {
        const val INAPP = "inapp"
        const val SUBS = "subs"
    }

    /**
     * Only OK (0) and USER_CANCELED (1) are defined in this stub; the real class has many more
     * response codes and uses the same values for these two.
     */
    object BillingResponseCode {
        const val OK = 0
        const val USER_CANCELED = 1
    }

    class Builder {
        private var listener: PurchasesUpdatedListener? = null
        fun setListener(listener: PurchasesUpdatedListener) = apply { this.listener = listener }
        /**
         * Ignored in this stub, and build() never checks for it, unlike the real builder, which
         * refuses to build without pending purchases enabled.
         */
        fun enablePendingPurchases() = this
        fun build() = BillingClient(listener)
    }

    /**
     * Reports setup finished with OK at once, on the calling thread, unlike the real client, which
     * binds to the Play service and answers later.
     */
    fun startConnection(listener: BillingClientStateListener) {
        listener.onBillingSetupFinished(BillingResult())
    }

    /**
     * Ends the flow at once through the purchases listener: with the purchases held for the
     * product (only a test records any), else with USER_CANCELED and no purchase.
     */
    fun launchBillingFlow(activity: Activity, params: BillingFlowParams): BillingResult {
        val productId = params.productDetailsParamsList.first().productDetails.productId
        val held = purchases.values.flatten().filter { productId in it.products }
        if (held.isEmpty()) {
            listener?.onPurchasesUpdated(BillingResult(BillingResponseCode.USER_CANCELED, "canceled"), null)
        } else {
            listener?.onPurchasesUpdated(BillingResult(), held)
        }
        return BillingResult()
    }

    /**
     * Answers at once on the calling thread with a copy of the list held for the type, while the
     * real client answers later, after asking the Play service.
     */
    fun queryPurchasesAsync(params: QueryPurchasesParams, listener: PurchasesResponseListener) {
        listener.onQueryPurchasesResponse(BillingResult(), purchases.getValue(params.productType).toMutableList())
    }

    companion object {
        /** The products the store sells; filled by whoever plays the store. */
        @JvmField
        val catalogue = mutableListOf<ProductDetails>()

        /** Purchases the store holds, by product type: empty unless a test records one. */
        @JvmField
        val purchases = mapOf(ProductType.INAPP to mutableListOf<Purchase>(), ProductType.SUBS to mutableListOf())

        /** Purchase tokens acknowledged, in order. */
        @JvmField
        val acknowledged = mutableListOf<String>()

        /**
         * The context is ignored in this stub.
         */
        @JvmStatic
        fun newBuilder(context: Context) = Builder()
    }
}

suspend fun BillingClient.queryProductDetails(params: QueryProductDetailsParams): ProductDetailsResult =
    ProductDetailsResult(BillingResult(), BillingClient.catalogue.filter { details ->
        params.productList.any { it.productId == details.productId && it.productType == details.productType }
    })

suspend fun BillingClient.queryPurchasesAsync(params: QueryPurchasesParams): PurchasesResult =
    PurchasesResult(BillingResult(), BillingClient.purchases.getValue(params.productType).toList())

/** Consuming removes the purchase, so the product can be bought again. */
suspend fun BillingClient.consumePurchase(params: ConsumeParams): BillingResult {
    BillingClient.purchases.values.forEach { list -> list.removeAll { it.purchaseToken == params.purchaseToken } }
    return BillingResult()
}

suspend fun BillingClient.acknowledgePurchase(params: AcknowledgePurchaseParams): BillingResult {
    BillingClient.acknowledged.add(params.purchaseToken)
    BillingClient.purchases.values.flatten().filter { it.purchaseToken == params.purchaseToken }
        .forEach { it.isAcknowledged = true }
    return BillingResult()
}

class ProductDetailsResult(val billingResult: BillingResult, val productDetailsList: List<ProductDetails>?)

class ProductDetails(
    val productId: String,
    val productType: String,
    val title: String,
    val oneTimePurchaseOfferDetails: OneTimePurchaseOfferDetails? = null,
    val subscriptionOfferDetails: List<SubscriptionOfferDetails>? = null
) {
    class OneTimePurchaseOfferDetails(val formattedPrice: String, val priceAmountMicros: Long, val priceCurrencyCode: String)
    class SubscriptionOfferDetails(val offerToken: String, val pricingPhases: PricingPhases)
    class PricingPhases(val pricingPhaseList: List<PricingPhase>)
    class PricingPhase(val formattedPrice: String, val priceAmountMicros: Long, val priceCurrencyCode: String)
}

class QueryProductDetailsParams(val productList: List<Product>) {
    class Product(val productId: String, val productType: String) {
        class Builder {
            private var id = ""
            private var type = ""
            fun setProductId(productId: String) = apply { id = productId }
            fun setProductType(productType: String) = apply { type = productType }
            fun build() = Product(id, type)
        }

        companion object {
            @JvmStatic
            fun newBuilder() = Builder()
        }
    }

    class Builder {
        private var list = emptyList<Product>()
        fun setProductList(productList: List<Product>) = apply { list = productList }
        fun build() = QueryProductDetailsParams(list)
    }

    companion object {
        @JvmStatic
        fun newBuilder() = Builder()
    }
}

class QueryPurchasesParams(val productType: String) {
    class Builder {
        private var type = ""
        fun setProductType(productType: String) = apply { type = productType }
        fun build() = QueryPurchasesParams(type)
    }

    companion object {
        @JvmStatic
        fun newBuilder() = Builder()
    }
}

class BillingFlowParams(val productDetailsParamsList: List<ProductDetailsParams>) {
    class ProductDetailsParams(val productDetails: ProductDetails, val offerToken: String?) {
        class Builder {
            private var details: ProductDetails? = null
            private var token: String? = null
            fun setProductDetails(productDetails: ProductDetails) = apply { details = productDetails }
            fun setOfferToken(offerToken: String) = apply { token = offerToken }
            fun build() = ProductDetailsParams(details!!, token)
        }

        companion object {
            @JvmStatic
            fun newBuilder() = Builder()
        }
    }

    class Builder {
        private var list = emptyList<ProductDetailsParams>()
        fun setProductDetailsParamsList(params: List<ProductDetailsParams>) = apply { list = params }
        fun build() = BillingFlowParams(list)
    }

    companion object {
        @JvmStatic
        fun newBuilder() = Builder()
    }
}

/** Params of consumePurchase: the token of the purchase to consume. */
class ConsumeParams(val purchaseToken: String) {
    class Builder {
        private var token = ""
        fun setPurchaseToken(purchaseToken: String) = apply { token = purchaseToken }
        fun build() = ConsumeParams(token)
    }

    companion object {
        @JvmStatic
        fun newBuilder() = Builder()
    }
}

class AcknowledgePurchaseParams(val purchaseToken: String) {
    class Builder {
        private var token = ""
        fun setPurchaseToken(purchaseToken: String) = apply { token = purchaseToken }
        fun build() = AcknowledgePurchaseParams(token)
    }

    companion object {
        @JvmStatic
        fun newBuilder() = Builder()
    }
}
