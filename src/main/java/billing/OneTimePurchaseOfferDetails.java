package billing;

/** Price of a one-time product. */
public record OneTimePurchaseOfferDetails(long priceAmountMicros, String formattedPrice, String priceCurrencyCode) {
}
