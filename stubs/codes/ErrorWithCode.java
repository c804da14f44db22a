// Stand-in for a plug-in's channel error (its pigeon FlutterError): a code and a message.
package codes;

public class ErrorWithCode extends RuntimeException {
    public final String code;
    public final String message;

    public ErrorWithCode(String code, String message) {
        super(message);
        this.code = code;
        this.message = message;
    }
}
