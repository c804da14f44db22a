package billing;

/** Answer of the billing config request. */
public record BillingConfigResponse(PlatformBillingResult billingResult, String countryCode) {
}
