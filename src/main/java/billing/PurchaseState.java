/*
 * Dart-side purchase states; Converters maps unknown store codes to UNSPECIFIED.
 */
package billing;

public enum PurchaseState {
    UNSPECIFIED,
    PURCHASED,
    PENDING
}
