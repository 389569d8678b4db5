package n2;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;
import androidx.work.impl.model.WorkTag;

import app.choice.ChoiceRecord;
import app.choice.MultiTypeHolder;

/**
 * The merged deletion adapters of the DAOs in {@link MultiTypeHolder} (R8 name r_2), picked by the holder's kind:
 * the app's DAO (kind 0) deletes a drink record by its id, the tag DAO deletes a WorkTag by its key.
 */
public final class r_2 extends EntityDeletionOrUpdateAdapter<Object> {
    public final MultiTypeHolder holder;
    public final int kind;

    public r_2(MultiTypeHolder holder, RoomDatabase database, int kind) {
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
            b_2.bindText(statement, 1, tag.tag);
            b_2.bindText(statement, 2, tag.workSpecId);
        }
    }
}
