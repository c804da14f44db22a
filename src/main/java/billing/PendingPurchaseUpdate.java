package billing;

/** The products and token of a pending change to a purchase. */
public record PendingPurchaseUpdate(java.util.List products, String purchaseToken) {
}
