package billing;

/** Answer of the billing config request. */
public record BillingConfigResponse(BillingResult2 billingResult, String countryCode) {
}
