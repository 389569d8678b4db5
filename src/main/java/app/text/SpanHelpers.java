package app.text;

/** A lock object; the emoji deletion (AdAndUiHelper.deleteSurroundingCodePoints) reads it, only the read is left. */
public final class SpanHelpers {
    public static final Object lock = new Object();

    private SpanHelpers() {
    }
}
