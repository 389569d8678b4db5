package app.choice;

/**
 * One row of the chosen day's history: the amount drunk ({@code count}) for the drink type {@code day}.
 */
public final class DayCount {
    public int count;
    public final int day;

    public DayCount(int count, int day) {
        this.count = count;
        this.day = day;
    }
}
