/*
 * Response value compared, hashed and printed by billingResult and then purchases; it has the same
 * shape as PlatformPurchaseHistoryResponse but is a separate class.
 */
package billing;

import static com.moloco.sdk.internal.publisher.G_2.j;
import static com.moloco.sdk.internal.publisher.G_2.l;

import java.util.List;

/**
 * Pairs a PlatformBillingResult with the current purchases list, stored without copying.
 */
public final class PlatformPurchasesResponse {
    public final PlatformBillingResult billingResult;
    public final List purchases;

    public PlatformPurchasesResponse(PlatformBillingResult billingResult, List purchases) {
        this.billingResult = billingResult;
        this.purchases = purchases;
    }

    @Override
    public final boolean equals(Object obj) {
        // The exact class match means a PlatformPurchaseHistoryResponse with the same fields never
        // compares equal to this type.
        if (obj == null || !obj.getClass().equals(PlatformPurchasesResponse.class)) {
            return false;
        } else {
            // The same reference returns true with no field checks; a distinct object needs both
            // fields to pass j.
            if (this != obj) {
                PlatformPurchasesResponse platformPurchasesResponse = (PlatformPurchasesResponse)obj;
                if (!j(this.billingResult, platformPurchasesResponse.billingResult)) {
                    return false;
                }
                if (!j(this.purchases, platformPurchasesResponse.purchases)) {
                    return false;
                }
            }
            return true;
        }
    }

    @Override
    public final int hashCode() {
        int hashCode = PlatformPurchasesResponse.class.hashCode() * 31;
        // With seed = class hash * 31, the result is (seed + l(billingResult)) * 31 +
        // l(purchases); the seed is an identity hash and differs between runs.
        return l(this.purchases) + ((l(this.billingResult) + hashCode) * 31);
    }

    @Override
    public final String toString() {
        StringBuilder sb2 = new StringBuilder("PlatformPurchasesResponse(billingResult=");
        sb2.append(this.billingResult);
        sb2.append(", purchases=");
        sb2.append(this.purchases);
        sb2.append(")");
        return sb2.toString();
    }
}
