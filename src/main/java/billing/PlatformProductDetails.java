/*
 * Holds one product's details as eight public final fields and gives them value semantics. equals
 * and hashCode cover the same eight fields in declaration order, and toString prints them in that
 * order too. The lists are kept as the same references passed in, so later changes by the caller
 * show up in toString.
 */
package billing;

import static com.moloco.sdk.internal.publisher.G_2.j;
import static com.moloco.sdk.internal.publisher.G_2.l;

import java.util.List;
import support.HashUtil;

public final class PlatformProductDetails {
    public final String description;
    public final String name;
    public final String productId;
    public final ProductType productType;
    public final String title;
    public final OneTimePurchaseOfferDetails oneTimePurchaseOfferDetails;
    public final List oneTimePurchaseOfferDetailsList;
    public final List subscriptionOfferDetails;

    public PlatformProductDetails(
        String description,
        String name,
        String productId,
        ProductType productType,
        String title,
        OneTimePurchaseOfferDetails oneTimePurchaseOfferDetails,
        List oneTimePurchaseOfferDetailsList,
        List subscriptionOfferDetails
    ) {
        this.description = description;
        this.name = name;
        this.productId = productId;
        this.productType = productType;
        this.title = title;
        this.oneTimePurchaseOfferDetails = oneTimePurchaseOfferDetails;
        this.oneTimePurchaseOfferDetailsList = oneTimePurchaseOfferDetailsList;
        this.subscriptionOfferDetails = subscriptionOfferDetails;
    }

    @Override
    public final boolean equals(Object obj) {
        // getClass().equals rather than instanceof means only an exact PlatformProductDetails
        // matches; null is rejected before getClass could throw.
        if (obj == null || !obj.getClass().equals(PlatformProductDetails.class)) {
            return false;
        } else {
            // The same reference skips the field checks; otherwise the first field pair that fails
            // the j test returns false, and later fields are not compared.
            if (this != obj) {
                PlatformProductDetails platformProductDetails = (PlatformProductDetails)obj;
                if (!j(this.description, platformProductDetails.description)) {
                    return false;
                }
                if (!j(this.name, platformProductDetails.name)) {
                    return false;
                }
                if (!j(this.productId, platformProductDetails.productId)) {
                    return false;
                }
                if (!j(this.productType, platformProductDetails.productType)) {
                    return false;
                }
                if (!j(this.title, platformProductDetails.title)) {
                    return false;
                }
                if (!j(this.oneTimePurchaseOfferDetails, platformProductDetails.oneTimePurchaseOfferDetails)) {
                    return false;
                }
                if (!j(this.oneTimePurchaseOfferDetailsList, platformProductDetails.oneTimePurchaseOfferDetailsList)) {
                    return false;
                }
                if (!j(this.subscriptionOfferDetails, platformProductDetails.subscriptionOfferDetails)) {
                    return false;
                }
            }
            return true;
        }
    }

    @Override
    public final int hashCode() {
        // The seed is the Class object's hashCode, which Class does not override, so it is an
        // identity hash and stored hash values do not carry over to another run.
        int hashCode = HashUtil.accumulate(HashUtil.accumulate(HashUtil.accumulate(PlatformProductDetails.class.hashCode() * 31, 31, this.description), 31, this.name), 31, this.productId);
        // String fields go through HashUtil.accumulate with 31, while the others are added with l
        // and the sum is multiplied by 31; keep this field set and order in step with equals when
        // adding a field.
        hashCode = HashUtil.accumulate((l(this.productType) + hashCode) * 31, 31, this.title);
        hashCode = (l(this.oneTimePurchaseOfferDetails) + hashCode) * 31;
        hashCode = (l(this.oneTimePurchaseOfferDetailsList) + hashCode) * 31;
        // The last field is added without a trailing multiply by 31.
        return l(this.subscriptionOfferDetails) + hashCode;
    }

    @Override
    public final String toString() {
        // A null field prints as "null", as StringBuilder.append does for a null argument.
        StringBuilder sb2 = new StringBuilder("PlatformProductDetails(description=");
        sb2.append(this.description);
        sb2.append(", name=");
        sb2.append(this.name);
        sb2.append(", productId=");
        sb2.append(this.productId);
        sb2.append(", productType=");
        sb2.append(this.productType);
        sb2.append(", title=");
        sb2.append(this.title);
        sb2.append(", oneTimePurchaseOfferDetails=");
        sb2.append(this.oneTimePurchaseOfferDetails);
        sb2.append(", oneTimePurchaseOfferDetailsList=");
        sb2.append(this.oneTimePurchaseOfferDetailsList);
        sb2.append(", subscriptionOfferDetails=");
        sb2.append(this.subscriptionOfferDetails);
        sb2.append(")");
        return sb2.toString();
    }
}
