package s;

/**
 * A solver variable as the merged code reads it (R8 name i_2): {@link #j} holds its goal strengths.
 */
public final class i_2 {
    public final float[] j = new float[9];
}
