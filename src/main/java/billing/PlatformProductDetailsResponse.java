/*
 * Response value whose equals, hashCode and toString cover billingResult, productDetails and
 * unfetchedProductList, in that order.
 */
package billing;

import static com.moloco.sdk.internal.publisher.G_2.j;
import static com.moloco.sdk.internal.publisher.G_2.l;

import java.util.List;

/**
 * Pairs a PlatformBillingResult with the fetched details and the products that could not be fetched. Both
 * lists are kept as passed.
 */
public final class PlatformProductDetailsResponse {
    public final PlatformBillingResult billingResult;
    public final List productDetails;
    public final List unfetchedProductList;

    public PlatformProductDetailsResponse(
        PlatformBillingResult billingResult,
        List productDetails,
        List unfetchedProductList
    ) {
        this.billingResult = billingResult;
        this.productDetails = productDetails;
        this.unfetchedProductList = unfetchedProductList;
    }

    @Override
    public final boolean equals(Object obj) {
        // Exact class match: an instance of another response type holding the same values is still
        // unequal.
        if (obj == null || !obj.getClass().equals(PlatformProductDetailsResponse.class)) {
            return false;
        } else {
            // A self-comparison skips the field checks.
            if (this != obj) {
                PlatformProductDetailsResponse platformProductDetailsResponse = (PlatformProductDetailsResponse)obj;
                if (!j(this.billingResult, platformProductDetailsResponse.billingResult)) {
                    return false;
                }
                if (!j(this.productDetails, platformProductDetailsResponse.productDetails)) {
                    return false;
                }
                if (!j(this.unfetchedProductList, platformProductDetailsResponse.unfetchedProductList)) {
                    return false;
                }
            }
            return true;
        }
    }

    @Override
    public final int hashCode() {
        int hashCode = PlatformProductDetailsResponse.class.hashCode() * 31;
        // Expanded, this is ((seed + l(billingResult)) * 31 + l(productDetails)) * 31 +
        // l(unfetchedProductList), where seed is the class hash times 31; the class hash is an
        // identity hash and can change between runs.
        return l(this.unfetchedProductList) + ((l(this.productDetails) + ((l(this.billingResult) + hashCode) * 31)) * 31);
    }

    @Override
    public final String toString() {
        // A null field prints as "null", and the lists print through their own toString.
        StringBuilder sb2 = new StringBuilder("PlatformProductDetailsResponse(billingResult=");
        sb2.append(this.billingResult);
        sb2.append(", productDetails=");
        sb2.append(this.productDetails);
        sb2.append(", unfetchedProductList=");
        sb2.append(this.unfetchedProductList);
        sb2.append(")");
        return sb2.toString();
    }
}
