// Stand-in for the Kotlin runtime's string concatenation helper: format joins the parts' strings.
package text;

public final class ErrorFormatter {
    public static String format(Object... parts) {
        StringBuilder builder = new StringBuilder();
        for (Object part : parts) {
            builder.append(part);
        }
        return builder.toString();
    }
}
