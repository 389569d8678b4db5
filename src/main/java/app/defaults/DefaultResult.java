package app.defaults;

/** The one result that a lambda gives when it has nothing else to give. */
public final class DefaultResult {
    public static final DefaultResult INSTANCE = new DefaultResult();

    private DefaultResult() {
    }
}
