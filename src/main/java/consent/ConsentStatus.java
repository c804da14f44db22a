/*
 * Three consent states, each carrying a lowercase string returned by getValue; for example, OPT_IN
 * gives "opted_in".
 */
package consent;

import org.jetbrains.annotations.NotNull;

public enum ConsentStatus {
    UNKNOWN("unknown"),
    OPT_IN("opted_in"),
    OPT_OUT("opted_out");


    @NotNull
    private final String value;

    private ConsentStatus(String str) {
        this.value = str;
    }

    @NotNull
    public final String getValue() {
        return this.value;
    }
}
