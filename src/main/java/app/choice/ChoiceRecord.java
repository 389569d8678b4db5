/*
 * Holds one drink record as stored: an id that may be null, a timestamp, a date string, a drink
 * type code and an amount.
 */
package app.choice;

/**
 * One drink record: a row of the records table.
 */
public final class ChoiceRecord {
    /**
     * A null id is bound as SQL NULL by both the insertion and the deletion adapter.
     */
    public final Integer id;
    public final long timestamp;
    public final String date;
    public final int drinkType;
    public final int amount;

    public ChoiceRecord(Integer id, long timestamp, String date, int drinkType, int amount) {
        this.id = id;
        this.timestamp = timestamp;
        this.date = date;
        this.drinkType = drinkType;
        this.amount = amount;
    }
}
