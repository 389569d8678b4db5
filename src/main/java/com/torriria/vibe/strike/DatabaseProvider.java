package com.torriria.vibe.strike;

import android.content.Context;

import androidx.room.Room;

/**
 * {@code TknpDB}'s companion: it hands out the one database, kept in {@link TknpDB#instance}. Its two ints pick
 * a role; this one has a single role.
 */
public final class DatabaseProvider {

    public DatabaseProvider(int kind, int order) {
    }

    public TknpDB getDatabase(Context context) {
        TknpDB db = TknpDB.instance;
        if (db != null) {
            return db;
        }
        synchronized (this) {
            if (TknpDB.instance == null) {
                TknpDB.instance = Room.databaseBuilder(context.getApplicationContext(), TknpDB.class, "tknp.db").build();
            }
            return TknpDB.instance;
        }
    }
}
