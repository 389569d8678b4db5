package app.layout;

/**
 * A solver variable: {@link #goalStrengthVector} holds its goal strengths.
 */
public final class SolverVariable {
    public final float[] goalStrengthVector = new float[9];
}
