/*
 * Query key pairing a product id with its ProductType, compared, hashed and printed by both
 * fields.
 */
package billing;

import static com.moloco.sdk.internal.publisher.G_2.j;
import static com.moloco.sdk.internal.publisher.G_2.l;

import support.HashUtil;

public final class PlatformQueryProduct {
    public final String productId;
    public final ProductType productType;

    public PlatformQueryProduct(String productId, ProductType productType) {
        this.productId = productId;
        this.productType = productType;
    }

    @Override
    public final boolean equals(Object obj) {
        // Only an exact class match continues, so no other type ever matches; null is rejected
        // before getClass.
        if (obj == null || !obj.getClass().equals(PlatformQueryProduct.class)) {
            return false;
        } else {
            // The same reference is equal without checks; otherwise productId is checked before
            // productType.
            if (this != obj) {
                PlatformQueryProduct platformQueryProduct = (PlatformQueryProduct)obj;
                if (!j(this.productId, platformQueryProduct.productId)) {
                    return false;
                }
                if (!j(this.productType, platformQueryProduct.productType)) {
                    return false;
                }
            }
            return true;
        }
    }

    @Override
    public final int hashCode() {
        int hashCode = PlatformQueryProduct.class.hashCode() * 31;
        // productId goes through HashUtil.accumulate from the class-hash seed, then l(productType)
        // is added with no further multiply. The seed is an identity hash, so values differ
        // between runs.
        return l(this.productType) + HashUtil.accumulate(hashCode, 31, this.productId);
    }

    @Override
    public final String toString() {
        StringBuilder sb2 = new StringBuilder("PlatformQueryProduct(productId=");
        sb2.append(this.productId);
        sb2.append(", productType=");
        sb2.append(this.productType);
        sb2.append(")");
        return sb2.toString();
    }
}
