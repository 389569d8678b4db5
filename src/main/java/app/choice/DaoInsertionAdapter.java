/*
 * Supplies the INSERT statement and its bindings for three entity types: system-id rows, drink
 * records and WorkTag rows. The adapter's own kind is checked first, so kind 6 means SystemIdInfo
 * whatever the holder. Otherwise the holder's kind picks the records table (0) or WorkTag (any
 * other value). createQuery and bind take the same branch for the same kinds, which the casts in
 * bind rely on.
 */
package app.choice;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;
import androidx.work.impl.model.SystemIdInfo;
import androidx.work.impl.model.WorkTag;

/**
 * The insertion adapters of the DAOs in {@link MultiTypeHolder}. {@link #kind} 6 is the system-id
 * DAO's (holder kind 11); kind 7 inserts into the holder's own table: a drink record for the
 * app's DAO (holder kind 0), else a WorkTag.
 */
public final class DaoInsertionAdapter extends EntityInsertionAdapter<Object> {
    public final MultiTypeHolder holder;
    public final int kind;

    public DaoInsertionAdapter(MultiTypeHolder holder, RoomDatabase database, int kind) {
        super(database);
        this.holder = holder;
        this.kind = kind;
    }

    @Override
    protected String createQuery() {
        // Each table gets its own conflict rule: REPLACE here, ABORT for records and IGNORE for
        // tags.
        if (kind == 6) {
            return "INSERT OR REPLACE INTO `SystemIdInfo` (`work_spec_id`,`system_id`) VALUES (?,?)";
        }
        if (holder.kind == 0) {
            return "INSERT OR ABORT INTO `tknp_record` (`id`,`timestamp`,`date`,`drinkType`,`amount`) VALUES (?,?,?,?,?)";
        }
        return "INSERT OR IGNORE INTO `WorkTag` (`tag`,`work_spec_id`) VALUES (?,?)";
    }

    @Override
    protected void bind(SupportSQLiteStatement statement, Object entity) {
        if (kind == 6) {
            SystemIdInfo info = (SystemIdInfo) entity;
            bindText(statement, 1, info.workSpecId);
            statement.bindLong(2, info.systemId);
        } else if (holder.kind == 0) {
            ChoiceRecord record = (ChoiceRecord) entity;
            // A null id goes in as SQL NULL, not through bindLong, which takes a primitive long.
            if (record.id == null) {
                statement.bindNull(1);
            } else {
                statement.bindLong(1, record.id);
            }
            // Indexes 2 to 5 follow the column order of the records INSERT: timestamp, date,
            // drinkType, amount.
            statement.bindLong(2, record.timestamp);
            bindText(statement, 3, record.date);
            statement.bindLong(4, record.drinkType);
            statement.bindLong(5, record.amount);
        } else {
            WorkTag tag = (WorkTag) entity;
            bindText(statement, 1, tag.tag);
            bindText(statement, 2, tag.workSpecId);
        }
    }

    /**
     * Shared with the deletion adapter. A null value is bound as SQL NULL instead of being passed
     * to bindString.
     */
    static void bindText(SupportSQLiteStatement statement, int index, String value) {
        if (value == null) {
            statement.bindNull(index);
        } else {
            statement.bindString(index, value);
        }
    }
}
