package n2;

import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;

import app.choice.MultiTypeHolder;

/**
 * The merged prepared statements of the DAOs in {@link MultiTypeHolder} (R8 name i_2). Kind 2 is the system-id
 * DAO's (holder kind 11): it removes a work spec's system id; bind the work spec id at index 1.
 */
public final class i_2 extends SharedSQLiteStatement {
    public final MultiTypeHolder holder;
    public final int kind;

    public i_2(MultiTypeHolder holder, RoomDatabase database, int kind) {
        super(database);
        this.holder = holder;
        this.kind = kind;
    }

    @Override
    protected String createQuery() {
        return "DELETE FROM SystemIdInfo where work_spec_id=?";
    }
}
