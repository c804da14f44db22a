/*
 * Unchecked exception holding a code, a message and an extra value; getMessage returns the message
 * field, because the superclass is never given it.
 */
package billing;

public final class PlatformBillingException extends RuntimeException {
    public final String code;
    public final String message;
    public final Object extra;

    public PlatformBillingException(String code, String message, String extra) {
        this.code = code;
        this.message = message;
        this.extra = extra;
    }

    @Override
    public final String getMessage() {
        return this.message;
    }
}
