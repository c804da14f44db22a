/*
 * Holds one subscription offer as six public final fields: three strings, two lists and an
 * InstallmentPlanDetails. equals, hashCode and toString cover all six fields in declaration order.
 * The lists are kept as the references passed in.
 */
package billing;

import static com.moloco.sdk.internal.publisher.G_2.j;
import static com.moloco.sdk.internal.publisher.G_2.l;

import java.util.List;
import support.HashUtil;

public final class PlatformSubscriptionOfferDetails {
    public final String basePlanId;
    public final String offerId;
    public final String offerToken;
    public final List offerTags;
    public final List pricingPhases;
    public final InstallmentPlanDetails installmentPlanDetails;

    /**
     * basePlanId, offerId and offerToken are adjacent String parameters, so swapping them compiles
     * without error; no argument is checked.
     */
    public PlatformSubscriptionOfferDetails(
        String basePlanId,
        String offerId,
        String offerToken,
        List offerTags,
        List pricingPhases,
        InstallmentPlanDetails installmentPlanDetails
    ) {
        this.basePlanId = basePlanId;
        this.offerId = offerId;
        this.offerToken = offerToken;
        this.offerTags = offerTags;
        this.pricingPhases = pricingPhases;
        this.installmentPlanDetails = installmentPlanDetails;
    }

    @Override
    public final boolean equals(Object obj) {
        // Null, or any class other than exactly this one, is unequal.
        if (obj == null || !obj.getClass().equals(PlatformSubscriptionOfferDetails.class)) {
            return false;
        } else {
            // For distinct objects, the three strings are checked first, then the two lists, then
            // installmentPlanDetails, stopping at the first pair that fails j.
            if (this != obj) {
                PlatformSubscriptionOfferDetails platformSubscriptionOfferDetails = (PlatformSubscriptionOfferDetails)obj;
                if (!j(this.basePlanId, platformSubscriptionOfferDetails.basePlanId)) {
                    return false;
                }
                if (!j(this.offerId, platformSubscriptionOfferDetails.offerId)) {
                    return false;
                }
                if (!j(this.offerToken, platformSubscriptionOfferDetails.offerToken)) {
                    return false;
                }
                if (!j(this.offerTags, platformSubscriptionOfferDetails.offerTags)) {
                    return false;
                }
                if (!j(this.pricingPhases, platformSubscriptionOfferDetails.pricingPhases)) {
                    return false;
                }
                if (!j(this.installmentPlanDetails, platformSubscriptionOfferDetails.installmentPlanDetails)) {
                    return false;
                }
            }
            return true;
        }
    }

    @Override
    public final int hashCode() {
        int hashCode = PlatformSubscriptionOfferDetails.class.hashCode() * 31;
        // From the inside out: the class-hash seed times 31, then the three strings folded by
        // HashUtil.accumulate with 31, then offerTags and pricingPhases each added with l and
        // multiplied by 31, and installmentPlanDetails added last without a multiply. The seed
        // varies between runs.
        return l(this.installmentPlanDetails) + ((l(this.pricingPhases) + ((l(this.offerTags) + HashUtil.accumulate(HashUtil.accumulate(HashUtil.accumulate(hashCode, 31, this.basePlanId), 31, this.offerId), 31, this.offerToken)) * 31)) * 31);
    }

    @Override
    public final String toString() {
        // The lists print through their own toString, and a null field prints as "null".
        StringBuilder sb2 = new StringBuilder("PlatformSubscriptionOfferDetails(basePlanId=");
        sb2.append(this.basePlanId);
        sb2.append(", offerId=");
        sb2.append(this.offerId);
        sb2.append(", offerToken=");
        sb2.append(this.offerToken);
        sb2.append(", offerTags=");
        sb2.append(this.offerTags);
        sb2.append(", pricingPhases=");
        sb2.append(this.pricingPhases);
        sb2.append(", installmentPlanDetails=");
        sb2.append(this.installmentPlanDetails);
        sb2.append(")");
        return sb2.toString();
    }
}
