/*
 * Holds one purchase-history entry as seven public final fields (two longs, four strings and a
 * list). equals, hashCode and toString cover all seven fields in declaration order.
 */
package billing;

import static com.moloco.sdk.internal.publisher.G_2.j;
import static com.moloco.sdk.internal.publisher.G_2.l;

import java.util.List;
import support.HashUtil;

public final class PlatformPurchaseHistoryRecord {
    public final long quantity;
    public final long purchaseTime;
    public final String developerPayload;
    public final String originalJson;
    public final String purchaseToken;
    public final String signature;
    public final List products;

    /**
     * quantity and purchaseTime are adjacent long parameters, so swapping them compiles; the same
     * holds for the four String parameters.
     */
    public PlatformPurchaseHistoryRecord(
        long quantity,
        long purchaseTime,
        String developerPayload,
        String originalJson,
        String purchaseToken,
        String signature,
        List products
    ) {
        this.quantity = quantity;
        this.purchaseTime = purchaseTime;
        this.developerPayload = developerPayload;
        this.originalJson = originalJson;
        this.purchaseToken = purchaseToken;
        this.signature = signature;
        this.products = products;
    }

    @Override
    public final boolean equals(Object obj) {
        // Null, and any class other than exactly this one, returns false before the cast.
        if (obj == null || !obj.getClass().equals(PlatformPurchaseHistoryRecord.class)) {
            return false;
        } else {
            // The same reference skips the checks; otherwise the first field pair to fail j ends
            // the comparison with false.
            if (this != obj) {
                PlatformPurchaseHistoryRecord platformPurchaseHistoryRecord = (PlatformPurchaseHistoryRecord)obj;
                if (!j(this.quantity, platformPurchaseHistoryRecord.quantity)) {
                    return false;
                }
                if (!j(this.purchaseTime, platformPurchaseHistoryRecord.purchaseTime)) {
                    return false;
                }
                if (!j(this.developerPayload, platformPurchaseHistoryRecord.developerPayload)) {
                    return false;
                }
                if (!j(this.originalJson, platformPurchaseHistoryRecord.originalJson)) {
                    return false;
                }
                if (!j(this.purchaseToken, platformPurchaseHistoryRecord.purchaseToken)) {
                    return false;
                }
                if (!j(this.signature, platformPurchaseHistoryRecord.signature)) {
                    return false;
                }
                if (!j(this.products, platformPurchaseHistoryRecord.products)) {
                    return false;
                }
            }
            return true;
        }
    }

    @Override
    public final int hashCode() {
        int hashCode = PlatformPurchaseHistoryRecord.class.hashCode() * 31;
        // From the inside out: the seed is the class hash times 31; quantity and then purchaseTime
        // are added with l and multiplied by 31; the four strings pass through HashUtil.accumulate
        // in order; products is added last with no multiply. The class hash is an identity hash
        // and can change between runs.
        return l(this.products) + HashUtil.accumulate(HashUtil.accumulate(HashUtil.accumulate(HashUtil.accumulate((l(this.purchaseTime) + ((l(this.quantity) + hashCode) * 31)) * 31, 31, this.developerPayload), 31, this.originalJson), 31, this.purchaseToken), 31, this.signature);
    }

    @Override
    public final String toString() {
        // Values print in constructor order, and a null string prints as "null".
        StringBuilder sb2 = new StringBuilder("PlatformPurchaseHistoryRecord(quantity=");
        sb2.append(this.quantity);
        sb2.append(", purchaseTime=");
        sb2.append(this.purchaseTime);
        sb2.append(", developerPayload=");
        sb2.append(this.developerPayload);
        sb2.append(", originalJson=");
        sb2.append(this.originalJson);
        sb2.append(", purchaseToken=");
        sb2.append(this.purchaseToken);
        sb2.append(", signature=");
        sb2.append(this.signature);
        sb2.append(", products=");
        sb2.append(this.products);
        sb2.append(")");
        return sb2.toString();
    }
}
