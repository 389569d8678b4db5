/*
 * Appends two strings to the caller's builder and returns all of its text, including any earlier
 * content.
 */
package app.util;

/** The shrinker's outlined string building. */
public final class TextJoiner {
    private TextJoiner() {
    }

    public static String join(StringBuilder builder, String first, String second) {
        return builder.append(first).append(second).toString();
    }
}
