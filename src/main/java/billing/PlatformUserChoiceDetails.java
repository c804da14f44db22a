/*
 * Holds a user-choice record of two transaction strings and a product list, with equals, hashCode
 * and toString over all three fields in declaration order.
 */
package billing;

import static com.moloco.sdk.internal.publisher.G_2.j;
import static com.moloco.sdk.internal.publisher.G_2.l;

import java.util.List;
import support.HashUtil;

public final class PlatformUserChoiceDetails {
    public final String originalExternalTransactionId;
    public final String externalTransactionToken;
    public final List products;

    /**
     * The two String parameters are adjacent and can be swapped without a compile error; the list
     * is kept as passed.
     */
    public PlatformUserChoiceDetails(String originalExternalTransactionId, String externalTransactionToken, List products) {
        this.originalExternalTransactionId = originalExternalTransactionId;
        this.externalTransactionToken = externalTransactionToken;
        this.products = products;
    }

    @Override
    public final boolean equals(Object obj) {
        // Only an exact class match continues, and null returns false first.
        if (obj == null || !obj.getClass().equals(PlatformUserChoiceDetails.class)) {
            return false;
        } else {
            // A distinct object is compared field by field, returning false at the first pair that
            // fails j.
            if (this != obj) {
                PlatformUserChoiceDetails platformUserChoiceDetails = (PlatformUserChoiceDetails)obj;
                if (!j(this.originalExternalTransactionId, platformUserChoiceDetails.originalExternalTransactionId)) {
                    return false;
                }
                if (!j(this.externalTransactionToken, platformUserChoiceDetails.externalTransactionToken)) {
                    return false;
                }
                if (!j(this.products, platformUserChoiceDetails.products)) {
                    return false;
                }
            }
            return true;
        }
    }

    @Override
    public final int hashCode() {
        int hashCode = PlatformUserChoiceDetails.class.hashCode() * 31;
        // Both strings are folded into the class-hash seed with HashUtil.accumulate,
        // originalExternalTransactionId first, then l(products) is added without a multiply; the
        // seed is an identity hash that changes between runs.
        return l(this.products) + HashUtil.accumulate(HashUtil.accumulate(hashCode, 31, this.originalExternalTransactionId), 31, this.externalTransactionToken);
    }

    @Override
    public final String toString() {
        StringBuilder sb2 = new StringBuilder("PlatformUserChoiceDetails(originalExternalTransactionId=");
        sb2.append(this.originalExternalTransactionId);
        sb2.append(", externalTransactionToken=");
        sb2.append(this.externalTransactionToken);
        sb2.append(", products=");
        sb2.append(this.products);
        sb2.append(")");
        return sb2.toString();
    }
}
