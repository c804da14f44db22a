package billing;

/** The store's answer code and debug message, as sent to Dart. */
public record BillingResult2(int responseCode, String debugMessage) {
}
