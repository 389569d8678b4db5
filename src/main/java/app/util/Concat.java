package app.util;

/** What the shrinker left of a call on a side sheet callback, a type that has no implementation: it takes the value. */
public final class Concat {
    private Concat() {
    }

    public static void consume(Object value) {
    }
}
