package app.callback;

/** An error the host API raises on purpose; ResultHandler replies it as its code and message. */
public class ApiException extends RuntimeException {
    public final String code;
    public final String message;

    public ApiException(String code, String message) {
        super(message);
        this.code = code;
        this.message = message;
    }
}
