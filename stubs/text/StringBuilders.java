// Stand-in for the renamed toString helper: appends the last value and the closing character.
package text;

public final class StringBuilders {
    private StringBuilders() {}

    public static String finish(StringBuilder builder, int value, char end) {
        builder.append(value);
        builder.append(end);
        return builder.toString();
    }
}
