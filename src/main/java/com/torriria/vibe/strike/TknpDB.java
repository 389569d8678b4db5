/*
 * Declares the abstract Room database that hands out the record DAO, with a shared static instance
 * slot.
 */
package com.torriria.vibe.strike;

import app.choice.MultiTypeHolder;

import androidx.room.RoomDatabase;

public abstract class TknpDB extends RoomDatabase {
    public static final DatabaseProvider provider = new DatabaseProvider(28, 0);
    public static volatile TknpDB instance;

    public abstract MultiTypeHolder recordDao();
}
