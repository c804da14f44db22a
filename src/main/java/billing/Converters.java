/*
 * Converts Play Billing objects into the messages sent to Dart. A BillingResult keeps its response
 * code and debug message. Each Purchase becomes a PlatformPurchase, and its integer state is
 * translated by fromPurchaseState.
 */
package billing;

import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.Purchase;
import java.util.ArrayList;
import java.util.List;

/** Turns the store's objects into the messages sent to Dart. */
public final class Converters {
    private Converters() {
    }

    public static PlatformBillingResult fromBillingResult(BillingResult billingResult) {
        return new PlatformBillingResult(billingResult.getResponseCode(), billingResult.getDebugMessage());
    }

    public static List<PlatformPurchase> fromPurchases(List<Purchase> purchases) {
        List<PlatformPurchase> out = new ArrayList<>();
        for (Purchase p : purchases) {
            // The argument order must match PlatformPurchase's constructor; the last two fields
            // are always passed as null.
            out.add(new PlatformPurchase(p.getOrderId(), p.getPackageName(), p.getPurchaseTime(),
                p.getPurchaseToken(), p.getSignature(), p.getProducts(), p.isAutoRenewing(),
                p.getOriginalJson(), p.getDeveloperPayload(), p.isAcknowledged(), p.getQuantity(),
                fromPurchaseState(p.getPurchaseState()), null, null));
        }
        return out;
    }

    static PurchaseState fromPurchaseState(int state) {
        switch (state) {
            case Purchase.PurchaseState.PURCHASED:
                return PurchaseState.PURCHASED;
            case Purchase.PurchaseState.PENDING:
                return PurchaseState.PENDING;
            // Any state code other than purchased or pending maps to UNSPECIFIED instead of
            // throwing.
            default:
                return PurchaseState.UNSPECIFIED;
        }
    }
}
