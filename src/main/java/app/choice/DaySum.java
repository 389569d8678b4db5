package app.choice;

/**
 * One day's total drunk amount, for the history chart.
 */
public final class DaySum {
    public final int sum;
    public final long timestamp;

    public DaySum(int sum, long timestamp) {
        this.sum = sum;
        this.timestamp = timestamp;
    }
}
