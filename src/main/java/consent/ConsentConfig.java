package consent;

/** Consent settings; the ID mode says whether an advertising ID may be used. */
public final class ConsentConfig {
    public enum IdMode {
        DISABLE_ID,
        FALLBACK,
        ALLOW_ID
    }
}
