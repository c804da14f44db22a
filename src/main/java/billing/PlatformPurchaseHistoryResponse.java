/*
 * Response value whose equality, hash and text form cover billingResult and then purchases.
 */
package billing;

import static com.moloco.sdk.internal.publisher.G_2.j;
import static com.moloco.sdk.internal.publisher.G_2.l;

import java.util.List;

/**
 * Pairs a PlatformBillingResult with a purchase list, kept as passed.
 */
public final class PlatformPurchaseHistoryResponse {
    public final PlatformBillingResult billingResult;
    public final List purchases;

    public PlatformPurchaseHistoryResponse(PlatformBillingResult billingResult, List purchases) {
        this.billingResult = billingResult;
        this.purchases = purchases;
    }

    @Override
    public final boolean equals(Object obj) {
        // The class must match exactly, so a PlatformPurchasesResponse holding the same two fields
        // is never equal to this one.
        if (obj == null || !obj.getClass().equals(PlatformPurchaseHistoryResponse.class)) {
            return false;
        } else {
            if (this != obj) {
                PlatformPurchaseHistoryResponse platformPurchaseHistoryResponse = (PlatformPurchaseHistoryResponse)obj;
                if (!j(this.billingResult, platformPurchaseHistoryResponse.billingResult)) {
                    return false;
                }
                if (!j(this.purchases, platformPurchaseHistoryResponse.purchases)) {
                    return false;
                }
            }
            return true;
        }
    }

    @Override
    public final int hashCode() {
        int hashCode = PlatformPurchaseHistoryResponse.class.hashCode() * 31;
        // This equals ((classHash * 31) + l(billingResult)) * 31 + l(purchases); the class-hash
        // term is specific to this type and varies between runs.
        return l(this.purchases) + ((l(this.billingResult) + hashCode) * 31);
    }

    @Override
    public final String toString() {
        // The list prints through its own toString, and a null prints as "null".
        StringBuilder sb2 = new StringBuilder("PlatformPurchaseHistoryResponse(billingResult=");
        sb2.append(this.billingResult);
        sb2.append(", purchases=");
        sb2.append(this.purchases);
        sb2.append(")");
        return sb2.toString();
    }
}
