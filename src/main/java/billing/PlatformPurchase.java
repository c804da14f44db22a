/*
 * Holds one purchase as fourteen public final fields: six strings, two longs, two booleans, a list
 * and three other typed objects. equals, hashCode and toString cover all fourteen fields in the
 * same declaration order. Adding, removing or reordering a field therefore means changing all
 * three together, along with the long positional constructor.
 */
package billing;

import static com.moloco.sdk.internal.publisher.G_2.j;
import static com.moloco.sdk.internal.publisher.G_2.l;

import java.util.List;
import support.HashUtil;

public final class PlatformPurchase {
    public final String orderId;
    public final String packageName;
    public final long purchaseTime;
    public final String purchaseToken;
    public final String signature;
    public final List products;
    public final boolean isAutoRenewing;
    public final String originalJson;
    public final String developerPayload;
    public final boolean isAcknowledged;
    public final long quantity;
    public final PurchaseState purchaseState;
    public final AccountIdentifiers accountIdentifiers;
    public final PendingPurchaseUpdate pendingPurchaseUpdate;

    /**
     * purchaseTime and quantity are both long, and isAutoRenewing and isAcknowledged are both
     * boolean, so swapping either pair of arguments compiles unnoticed; nothing is checked on the
     * way in.
     */
    public PlatformPurchase(
        String orderId,
        String packageName,
        long purchaseTime,
        String purchaseToken,
        String signature,
        List products,
        boolean isAutoRenewing,
        String originalJson,
        String developerPayload,
        boolean isAcknowledged,
        long quantity,
        PurchaseState purchaseState,
        AccountIdentifiers accountIdentifiers,
        PendingPurchaseUpdate pendingPurchaseUpdate
    ) {
        this.orderId = orderId;
        this.packageName = packageName;
        this.purchaseTime = purchaseTime;
        this.purchaseToken = purchaseToken;
        this.signature = signature;
        this.products = products;
        this.isAutoRenewing = isAutoRenewing;
        this.originalJson = originalJson;
        this.developerPayload = developerPayload;
        this.isAcknowledged = isAcknowledged;
        this.quantity = quantity;
        this.purchaseState = purchaseState;
        this.accountIdentifiers = accountIdentifiers;
        this.pendingPurchaseUpdate = pendingPurchaseUpdate;
    }

    @Override
    public final boolean equals(Object obj) {
        // Null returns false first, and the exact class check comes before the cast, so the cast
        // cannot fail.
        if (obj == null || !obj.getClass().equals(PlatformPurchase.class)) {
            return false;
        } else {
            // For a distinct object, every field pair goes through j in declaration order, the
            // primitive fields included, and the first failing pair returns false.
            if (this != obj) {
                PlatformPurchase platformPurchase = (PlatformPurchase)obj;
                if (!j(this.orderId, platformPurchase.orderId)) {
                    return false;
                }
                if (!j(this.packageName, platformPurchase.packageName)) {
                    return false;
                }
                if (!j(this.purchaseTime, platformPurchase.purchaseTime)) {
                    return false;
                }
                if (!j(this.purchaseToken, platformPurchase.purchaseToken)) {
                    return false;
                }
                if (!j(this.signature, platformPurchase.signature)) {
                    return false;
                }
                if (!j(this.products, platformPurchase.products)) {
                    return false;
                }
                if (!j(this.isAutoRenewing, platformPurchase.isAutoRenewing)) {
                    return false;
                }
                if (!j(this.originalJson, platformPurchase.originalJson)) {
                    return false;
                }
                if (!j(this.developerPayload, platformPurchase.developerPayload)) {
                    return false;
                }
                if (!j(this.isAcknowledged, platformPurchase.isAcknowledged)) {
                    return false;
                }
                if (!j(this.quantity, platformPurchase.quantity)) {
                    return false;
                }
                if (!j(this.purchaseState, platformPurchase.purchaseState)) {
                    return false;
                }
                if (!j(this.accountIdentifiers, platformPurchase.accountIdentifiers)) {
                    return false;
                }
                if (!j(this.pendingPurchaseUpdate, platformPurchase.pendingPurchaseUpdate)) {
                    return false;
                }
            }
            return true;
        }
    }

    @Override
    public final int hashCode() {
        // Class.hashCode is an identity hash, so this seed, and with it the whole result, can
        // change between runs.
        int hashCode = HashUtil.accumulate(HashUtil.accumulate(PlatformPurchase.class.hashCode() * 31, 31, this.orderId), 31, this.packageName);
        // Non-String fields are folded in as (l(field) + hash) * 31 and String fields through
        // HashUtil.accumulate with 31; for example, purchaseTime's l value is added to the running
        // hash and multiplied by 31 before purchaseToken is folded in.
        hashCode = HashUtil.accumulate(HashUtil.accumulate((l(this.purchaseTime) + hashCode) * 31, 31, this.purchaseToken), 31, this.signature);
        hashCode = (l(this.products) + hashCode) * 31;
        hashCode = HashUtil.accumulate(HashUtil.accumulate((l(this.isAutoRenewing) + hashCode) * 31, 31, this.originalJson), 31, this.developerPayload);
        hashCode = (l(this.isAcknowledged) + hashCode) * 31;
        hashCode = (l(this.quantity) + hashCode) * 31;
        hashCode = (l(this.purchaseState) + hashCode) * 31;
        hashCode = (l(this.accountIdentifiers) + hashCode) * 31;
        // pendingPurchaseUpdate, last in field order, is added without the trailing multiply by
        // 31.
        return l(this.pendingPurchaseUpdate) + hashCode;
    }

    @Override
    public final String toString() {
        // Every field is printed, including purchaseToken, signature and originalJson, so the
        // string carries them in full wherever it is written.
        StringBuilder sb2 = new StringBuilder("PlatformPurchase(orderId=");
        sb2.append(this.orderId);
        sb2.append(", packageName=");
        sb2.append(this.packageName);
        sb2.append(", purchaseTime=");
        sb2.append(this.purchaseTime);
        sb2.append(", purchaseToken=");
        sb2.append(this.purchaseToken);
        sb2.append(", signature=");
        sb2.append(this.signature);
        sb2.append(", products=");
        sb2.append(this.products);
        sb2.append(", isAutoRenewing=");
        sb2.append(this.isAutoRenewing);
        sb2.append(", originalJson=");
        sb2.append(this.originalJson);
        sb2.append(", developerPayload=");
        sb2.append(this.developerPayload);
        sb2.append(", isAcknowledged=");
        sb2.append(this.isAcknowledged);
        sb2.append(", quantity=");
        sb2.append(this.quantity);
        sb2.append(", purchaseState=");
        sb2.append(this.purchaseState);
        sb2.append(", accountIdentifiers=");
        sb2.append(this.accountIdentifiers);
        sb2.append(", pendingPurchaseUpdate=");
        sb2.append(this.pendingPurchaseUpdate);
        sb2.append(")");
        return sb2.toString();
    }
}
