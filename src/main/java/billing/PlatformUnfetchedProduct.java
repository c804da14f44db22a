/*
 * Wraps a single product id as a value that is compared, hashed and printed by productId alone.
 */
package billing;

import static com.moloco.sdk.internal.publisher.G_2.j;
import static com.moloco.sdk.internal.publisher.G_2.l;

public final class PlatformUnfetchedProduct {
    public final String productId;

    public PlatformUnfetchedProduct(String productId) {
        this.productId = productId;
    }

    @Override
    public final boolean equals(Object obj) {
        if (obj == null || !obj.getClass().equals(PlatformUnfetchedProduct.class)) {
            return false;
        }
        // The same reference short-circuits to true; otherwise the ids decide through j.
        return this == obj || j(this.productId, ((PlatformUnfetchedProduct)obj).productId);
    }

    @Override
    public final int hashCode() {
        // The class hash times 31 plus l(productId); the class hash varies between runs.
        return l(this.productId) + (PlatformUnfetchedProduct.class.hashCode() * 31);
    }

    @Override
    public final String toString() {
        return "PlatformUnfetchedProduct(productId=" + this.productId + ")";
    }
}
