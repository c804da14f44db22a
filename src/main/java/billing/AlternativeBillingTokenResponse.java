package billing;

/** Answer of the alternative-billing-only token request. */
public record AlternativeBillingTokenResponse(BillingResult2 billingResult, String externalTransactionToken) {
}
