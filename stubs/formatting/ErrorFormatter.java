// Stand-in for the renamed toString helper: appends the last value and the closing character.
package formatting;

public final class ErrorFormatter {
    private ErrorFormatter() {}

    public static String finish(StringBuilder builder, boolean value, char end) {
        builder.append(value);
        builder.append(end);
        return builder.toString();
    }
}
