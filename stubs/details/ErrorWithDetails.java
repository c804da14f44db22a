// Stand-in for a plug-in's channel error (its pigeon FlutterError): a code and a message, with details.
package details;

public class ErrorWithDetails extends RuntimeException {
    public final String code;
    public final String message;
    public final Object details;

    public ErrorWithDetails(String code, String message, Object details) {
        super(message);
        this.code = code;
        this.message = message;
        this.details = details;
    }
}
