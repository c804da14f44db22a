/*
 * Holds a chosen product's id, offer token and ProductType, compared, hashed and printed by all
 * three in that order.
 */
package billing;

import static com.moloco.sdk.internal.publisher.G_2.j;
import static com.moloco.sdk.internal.publisher.G_2.l;

import support.HashUtil;

public final class PlatformUserChoiceProduct {
    public final String id;
    public final String offerToken;
    public final ProductType type;

    /**
     * id and offerToken are both Strings and positional, so swapping them compiles.
     */
    public PlatformUserChoiceProduct(String id, String offerToken, ProductType type) {
        this.id = id;
        this.offerToken = offerToken;
        this.type = type;
    }

    @Override
    public final boolean equals(Object obj) {
        // Only an exact class match continues; null is rejected before getClass.
        if (obj == null || !obj.getClass().equals(PlatformUserChoiceProduct.class)) {
            return false;
        } else {
            // Distinct objects compare id, then offerToken, then type, stopping at the first pair
            // that fails j.
            if (this != obj) {
                PlatformUserChoiceProduct platformUserChoiceProduct = (PlatformUserChoiceProduct) obj;
                if (!j(this.id, platformUserChoiceProduct.id)) {
                    return false;
                }
                if (!j(this.offerToken, platformUserChoiceProduct.offerToken)) {
                    return false;
                }
                if (!j(this.type, platformUserChoiceProduct.type)) {
                    return false;
                }
            }
            return true;
        }
    }

    @Override
    public final int hashCode() {
        int hashCode = PlatformUserChoiceProduct.class.hashCode() * 31;
        // id and offerToken go through HashUtil.accumulate from the class-hash seed, then l(type)
        // is added with no multiply; the seed differs between runs.
        return l(this.type) + HashUtil.accumulate(HashUtil.accumulate(hashCode, 31, this.id), 31, this.offerToken);
    }

    @Override
    public final String toString() {
        StringBuilder sb2 = new StringBuilder("PlatformUserChoiceProduct(id=");
        sb2.append(this.id);
        sb2.append(", offerToken=");
        sb2.append(this.offerToken);
        sb2.append(", type=");
        sb2.append(this.type);
        sb2.append(")");
        return sb2.toString();
    }
}
