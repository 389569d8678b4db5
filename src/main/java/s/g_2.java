package s;

/**
 * The solver's priority goal row (R8 name g_2); the merged code only passes it on.
 */
public final class g_2 {
}
