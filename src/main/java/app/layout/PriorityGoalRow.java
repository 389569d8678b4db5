package app.layout;

/**
 * The solver's priority goal row; MultiTypeHolder only passes it on.
 */
public final class PriorityGoalRow {
}
