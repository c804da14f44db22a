// Stand-in for an obfuscated SDK helper class; I(x) registers x in a process-wide set.
package com.moloco.sdk.internal.publisher;

import java.util.LinkedHashSet;
import java.util.Set;

public final class G_2 {
    private static final Set<Object> REGISTERED = new LinkedHashSet<>();

    /** Registers the item once and returns the set of all registered items. */
    public static synchronized Set<Object> I(Object item) {
        REGISTERED.add(item);
        return REGISTERED;
    }

    /** Null-safe equality (the billing messages' equals). */
    public static boolean j(Object a, Object b) {
        return java.util.Objects.equals(a, b);
    }

    /** Null-safe hash code, 0 for null (the billing messages' hashCode). */
    public static int l(Object o) {
        return o == null ? 0 : o.hashCode();
    }
}
