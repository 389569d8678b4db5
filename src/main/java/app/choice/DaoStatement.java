package app.choice;

import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;

/**
 * The prepared statements of the DAOs in {@link MultiTypeHolder}. Kind 2 is the system-id
 * DAO's (holder kind 11): it removes a work spec's system id; bind the work spec id at index 1.
 */
public final class DaoStatement extends SharedSQLiteStatement {
    public final MultiTypeHolder holder;
    public final int kind;

    public DaoStatement(MultiTypeHolder holder, RoomDatabase database, int kind) {
        super(database);
        this.holder = holder;
        this.kind = kind;
    }

    @Override
    protected String createQuery() {
        return "DELETE FROM SystemIdInfo where work_spec_id=?";
    }
}
