/*
 * Tests that TaggedDispatcher's billing listener callbacks turn store results into message
 * objects, handed to the Answers collector in the order the callbacks are made. The tests also
 * check that the user-choice callback posts its details over a Flutter channel, with each product
 * type string mapped to a ProductType. The last test checks that the message classes compare, hash
 * and print by their fields. Every dispatcher here is built with the number 0.
 */
package app.dispatch3

import billing.BillingConfigResponse
import billing.PlatformBillingResult
import billing.AlternativeBillingTokenResponse
import billing.CallbackApi
import billing.PlatformPurchase
import billing.PlatformPurchasesResponse
import billing.PlatformUserChoiceDetails
import billing.PlatformUserChoiceProduct
import billing.ProductType
import billing.PurchaseState
import com.android.billingclient.api.AlternativeBillingOnlyReportingDetails
import com.android.billingclient.api.BillingConfig
import com.android.billingclient.api.BillingResult
import com.android.billingclient.api.Purchase
import com.android.billingclient.api.UserChoiceDetails
import io.flutter.plugin.common.BinaryMessenger
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import testing.Answers

/** The billing listener side of TaggedDispatcher: store answers become billing messages. */
class TaggedDispatcherTest {

    /**
     * Builds the PlatformPurchase expected from the Purchase objects in the first test: the same
     * order id, package, time, token, signature, products and JSON, with the default quantity 2
     * matching theirs and only the state varying.
     */
    private fun purchase(state: PurchaseState, quantity: Long = 2) = PlatformPurchase(
        "o1", "app.main", 1700L, "t1", "sig", listOf("coins"), true, "{}", "dev", false, quantity, state, null, null
    )

    @Test
    fun listenersCompleteTheCallbackWithMessages() {
        val answers = Answers()
        val dispatcher = TaggedDispatcher(answers, 0)
        // The store result and the message expected from it share code 3 and the text
        // "unavailable". Every response below must carry that message unchanged.
        val result = BillingResult(3, "unavailable")
        val message = PlatformBillingResult(3, "unavailable")
        // The two purchases differ only in state, so the expected list checks that PURCHASED maps
        // to PurchaseState.PURCHASED and PENDING to PurchaseState.PENDING, in input order.
        dispatcher.onQueryPurchasesResponse(result, listOf(
            Purchase(listOf("coins"), "t1", Purchase.PurchaseState.PURCHASED, false, "o1", "app.main", 1700L, "sig", true, "{}", "dev", 2),
            Purchase(listOf("coins"), "t1", Purchase.PurchaseState.PENDING, false, "o1", "app.main", 1700L, "sig", true, "{}", "dev", 2)
        ))
        // Acknowledge and consume are each expected to produce the bare result message. The
        // consume token "t1" does not appear in the expected value.
        dispatcher.onAcknowledgePurchaseResponse(result)
        dispatcher.onConsumeResponse(result, "t1")
        dispatcher.onBillingConfigResponse(result, BillingConfig("DE"))
        // A null config is expected to give a BillingConfigResponse with an empty country string
        // rather than a null.
        dispatcher.onBillingConfigResponse(result, null)
        dispatcher.onAlternativeBillingOnlyTokenResponse(result, AlternativeBillingOnlyReportingDetails("ext"))
        // A null token detail is likewise expected to become an empty string in
        // AlternativeBillingTokenResponse.
        dispatcher.onAlternativeBillingOnlyTokenResponse(result, null)
        // The expected list follows call order, so this also checks that each callback completes
        // exactly once, with one answer per call.
        assertEquals(listOf(
            PlatformPurchasesResponse(message, listOf(purchase(PurchaseState.PURCHASED), purchase(PurchaseState.PENDING))),
            message,
            message,
            BillingConfigResponse(message, "DE"),
            BillingConfigResponse(message, ""),
            AlternativeBillingTokenResponse(message, "ext"),
            AlternativeBillingTokenResponse(message, ""),
        ), answers.all)
    }

    @Test
    fun userChoiceIsSentToDartWithProductTypes() {
        val messenger = BinaryMessenger()
        val received = mutableListOf<Any?>()
        // The handler records each message on the user-choice channel and replies with a
        // one-element list holding null, so the send completes without an error.
        messenger.setMessageHandler("dev.flutter.pigeon.in_app_purchase_android.InAppPurchaseCallbackApi.userSelectedalternativeBilling") { message, reply ->
            received += message
            reply(listOf(null))
        }
        // The three products carry the type strings "inapp", "subs" and an unknown "other".
        TaggedDispatcher(CallbackApi(messenger), 0).userSelectedAlternativeBilling(UserChoiceDetails("orig", "ext", listOf(
            UserChoiceDetails.Product("a", null, "inapp"),
            UserChoiceDetails.Product("b", "offer", "subs"),
            UserChoiceDetails.Product("c", null, "other"),
        )))
        // received holds one message: the argument list wrapping the details. The unknown type
        // "other" is expected to fall back to ProductType.INAPP.
        assertEquals(listOf(listOf(PlatformUserChoiceDetails("orig", "ext", listOf(
            PlatformUserChoiceProduct("a", null, ProductType.INAPP),
            PlatformUserChoiceProduct("b", "offer", ProductType.SUBS),
            PlatformUserChoiceProduct("c", null, ProductType.INAPP),
        )))), received)
    }

    @Test
    fun messagesCompareHashAndPrintByFields() {
        val a = purchase(PurchaseState.PURCHASED)
        val b = purchase(PurchaseState.PURCHASED)
        assertEquals(a, b)
        assertEquals(a.hashCode(), b.hashCode())
        assertEquals(a.toString(), b.toString())
        // toString is expected to print fields as name=value in declaration order, with quantity
        // just before purchaseState.
        assertTrue(a.toString().contains("quantity=2, purchaseState=PURCHASED"))
        // Changing only the quantity from 2 to 3 must break equality.
        assertNotEquals(a, purchase(PurchaseState.PURCHASED, quantity = 3))
        assertNotEquals(a.hashCode(), purchase(PurchaseState.PENDING).hashCode())
        // A null offer and an empty offer are expected to be different values.
        assertNotEquals(PlatformUserChoiceProduct("a", null, ProductType.INAPP), PlatformUserChoiceProduct("a", "", ProductType.INAPP))
        assertEquals(
            PlatformUserChoiceProduct("a", null, ProductType.SUBS).hashCode(),
            PlatformUserChoiceProduct("a", null, ProductType.SUBS).hashCode()
        )
    }
}
