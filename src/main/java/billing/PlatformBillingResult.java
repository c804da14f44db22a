package billing;

/** The store's answer code and debug message, as sent to Dart. */
public record PlatformBillingResult(int responseCode, String debugMessage) {
}
