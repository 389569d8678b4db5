package app.choice;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;
import androidx.work.impl.model.WorkTag;

/**
 * The deletion adapters of the DAOs in {@link MultiTypeHolder}, picked by the holder's kind: the app's
 * DAO (kind 0) deletes a drink record by its id, the tag DAO deletes a WorkTag by its key.
 */
public final class DaoDeletionAdapter extends EntityDeletionOrUpdateAdapter<Object> {
    public final MultiTypeHolder holder;
    public final int kind;

    public DaoDeletionAdapter(MultiTypeHolder holder, RoomDatabase database, int kind) {
        super(database);
        this.holder = holder;
        this.kind = kind;
    }

    @Override
    protected String createQuery() {
        if (holder.kind == 0) {
            return "DELETE FROM `tknp_record` WHERE `id` = ?";
        }
        return "DELETE FROM `WorkTag` WHERE `tag` = ? AND `work_spec_id` = ?";
    }

    @Override
    public void bind(SupportSQLiteStatement statement, Object entity) {
        if (holder.kind == 0) {
            ChoiceRecord record = (ChoiceRecord) entity;
            if (record.id == null) {
                statement.bindNull(1);
            } else {
                statement.bindLong(1, record.id);
            }
        } else {
            WorkTag tag = (WorkTag) entity;
            DaoInsertionAdapter.bindText(statement, 1, tag.tag);
            DaoInsertionAdapter.bindText(statement, 2, tag.workSpecId);
        }
    }
}
