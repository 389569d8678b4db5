package app.strings;

import kotlinx.serialization.json.internal.StringOpsKt;

/** Writes text as a quoted JSON string. */
public final class QuotedStrings {
    private QuotedStrings() {
    }

    public static void appendQuoted(StringBuilder builder, String value) {
        StringOpsKt.printQuoted(builder, value);
    }
}
