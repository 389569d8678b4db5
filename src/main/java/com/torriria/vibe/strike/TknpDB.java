package com.torriria.vibe.strike;

import app.choice.MultiTypeHolder;

import androidx.room.RoomDatabase;

import t3.Migration;

public abstract class TknpDB extends RoomDatabase {
    public static final Migration migration = new Migration(28, 0);
    public static volatile TknpDB instance;

    public abstract MultiTypeHolder recordDao();
}
