/*
 * Store product kinds sent to Dart: in-app purchases or subscriptions.
 */
package billing;

public enum ProductType {
    INAPP,
    SUBS
}
