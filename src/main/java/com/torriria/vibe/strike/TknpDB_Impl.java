/*
 * Supplies the hooks Room calls while setting up the database: it builds the SQLite open helper,
 * an invalidation tracker that watches no tables, and empty converter and auto-migration sets, and
 * it lazily creates one shared DAO. clearAllTables deletes every row of the record table in one
 * transaction.
 */
package com.torriria.vibe.strike;

import android.content.Context;

import app.util.ByteJoiner;

import kotlin.jvm.internal.Intrinsics;

import app.choice.MultiTypeHolder;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomOpenHelper;

import androidx.sqlite.db.SupportSQLiteOpenHelper.Configuration;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

public final class TknpDB_Impl extends TknpDB {
    @Override
    public final SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration databaseConfiguration) {
        // The two hash strings come from ByteJoiner. RoomOpenHelper uses the callback to create,
        // check and migrate the schema when the database opens.
        final RoomOpenHelper openHelper = new RoomOpenHelper(databaseConfiguration, new OpenCallback(this, 1, 1), ByteJoiner.join(new byte[]{}, new byte[]{}), ByteJoiner.join(new byte[]{}, new byte[]{}));
        Context context = databaseConfiguration.context;
        Intrinsics.checkNotNullParameter(context, "context");
        Configuration.Builder builder = Configuration.builder(context);
        builder.name(databaseConfiguration.name);
        // Registering the RoomOpenHelper as the callback routes SQLite's open, create and upgrade
        // events back into Room.
        builder.callback(openHelper);
        Configuration configuration = builder.build();
        return databaseConfiguration.sqliteOpenHelperFactory.create(configuration);
    }

    @Override
    public final InvalidationTracker createInvalidationTracker() {
        HashMap hashMap = new HashMap(0);
        HashMap hashMap2 = new HashMap(0);
        String join = ByteJoiner.join(new byte[]{}, new byte[]{});
        return new InvalidationTracker(this, hashMap, hashMap2, join);
    }

    public static final int version = 0;

    @Override
    public final Map getRequiredTypeConverters() {
        HashMap hashMap = new HashMap();
        hashMap.put(MultiTypeHolder.class, Collections.emptyList());
        return hashMap;
    }

    @Override
    public final List getAutoMigrations(Map map) {
        return new ArrayList();
    }

    @Override
    public final Set getRequiredAutoMigrationSpecs() {
        return new HashSet();
    }

    @Override
    public final MultiTypeHolder recordDao() {
        // Double-checked locking: the volatile read skips the lock once the DAO exists. The second
        // check inside synchronized keeps two racing threads from each building a DAO.
        if (recordDao != null) {
            return recordDao;
        }
        synchronized (this) {
            if (recordDao == null) {
                recordDao = new MultiTypeHolder(this, 0);
            }
            return recordDao;
        }
    }

    public volatile MultiTypeHolder recordDao;

    @Override
    public final void clearAllTables() {
        assertNotMainThread();
        beginTransaction();
        // If execSQL throws, setTransactionSuccessful is skipped, so endTransaction in finally
        // rolls the delete back.
        try {
            getOpenHelper().getWritableDatabase().execSQL("DELETE FROM `tknp_record`");
            setTransactionSuccessful();
        } finally {
            endTransaction();
        }
    }
}
