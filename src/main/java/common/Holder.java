package common;

/**
 * A one-value holder merged by the shrinker and picked by {@link #kind}; kind 25 keeps the framework open helper's
 * wrapped database.
 */
public final class Holder {
    public Object value;
    public final int kind;

    public Holder(Object value, int kind) {
        this.value = value;
        this.kind = kind;
    }
}
