package billing;

/** Answer of the alternative-billing-only token request. */
public record AlternativeBillingTokenResponse(PlatformBillingResult billingResult, String externalTransactionToken) {
}
