/*
 * Describes the single `tknp_record` table to RoomOpenHelper. It can create the table, drop it,
 * and check that an existing database matches. createAllTables and onValidateSchema must describe
 * the same columns, because validation compares the live table with the expected TableInfo. onOpen
 * connects Room's invalidation tracker to each opened database.
 */
package com.torriria.vibe.strike;

import androidx.room.RoomOpenHelper;
import androidx.room.util.TableInfo;
import androidx.sqlite.db.SupportSQLiteDatabase;

import java.util.HashMap;
import java.util.HashSet;

/**
 * The records database's schema for {@code RoomOpenHelper}; the last int picks the role, this one has a single role.
 */
public final class OpenCallback extends RoomOpenHelper.Delegate {
    public final TknpDB_Impl db;

    /**
     * The version goes to the superclass, which compares it with the stored schema version. kind
     * is not used.
     */
    public OpenCallback(TknpDB_Impl db, int version, int kind) {
        super(version);
        this.db = db;
    }

    @Override
    public void createAllTables(SupportSQLiteDatabase database) {
        // id is the only nullable column and, being INTEGER PRIMARY KEY AUTOINCREMENT, is assigned
        // by SQLite when it is null on insert.
        database.execSQL("CREATE TABLE IF NOT EXISTS `tknp_record` (`id` INTEGER PRIMARY KEY AUTOINCREMENT, "
                + "`timestamp` INTEGER NOT NULL, `date` TEXT NOT NULL, `drinkType` INTEGER NOT NULL, `amount` INTEGER NOT NULL)");
    }

    @Override
    public void dropAllTables(SupportSQLiteDatabase database) {
        // Room calls this when it recreates the schema. Dropping the table loses every record.
        database.execSQL("DROP TABLE IF EXISTS `tknp_record`");
    }

    @Override
    public void onCreate(SupportSQLiteDatabase database) {
        // the app registers no RoomDatabase.Callback to tell
    }

    @Override
    public void onOpen(SupportSQLiteDatabase database) {
        // Without this call, observers of tknp_record would not learn of writes made through this
        // database.
        db.getInvalidationTracker().internalInit$room_runtime_release(database);
    }

    @Override
    public RoomOpenHelper.ValidationResult onValidateSchema(SupportSQLiteDatabase database) {
        // These entries must mirror createAllTables. id is primary-key position 1 and may be null;
        // the four other columns are NOT NULL and not part of the key.
        HashMap<String, TableInfo.Column> columns = new HashMap<>(5);
        columns.put("id", new TableInfo.Column("id", "INTEGER", false, 1, null, TableInfo.CREATED_FROM_ENTITY));
        columns.put("timestamp", new TableInfo.Column("timestamp", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        columns.put("date", new TableInfo.Column("date", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        columns.put("drinkType", new TableInfo.Column("drinkType", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        columns.put("amount", new TableInfo.Column("amount", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        // The two empty sets mean no foreign keys and no indices are expected.
        TableInfo expected = new TableInfo("tknp_record", columns, new HashSet<>(0), new HashSet<>(0));
        TableInfo found = TableInfo.read(database, "tknp_record");
        // Any difference, such as a missing or retyped column, makes the result invalid. The
        // message carries both table descriptions so the mismatch can be seen.
        if (!expected.equals(found)) {
            return new RoomOpenHelper.ValidationResult(false, "tknp_record(app.choice.ChoiceRecord).\n"
                    + " Expected:\n" + expected + "\n Found:\n" + found);
        }
        return new RoomOpenHelper.ValidationResult(true, null);
    }
}
