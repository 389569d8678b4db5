package app.text;

/** Holds the lock that the emoji deletion reads before it edits text. */
public final class SpanHelpers {
    public static final Object lock = new Object();

    private SpanHelpers() {
    }
}
