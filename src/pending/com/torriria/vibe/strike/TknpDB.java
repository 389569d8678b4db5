package com.torriria.vibe.strike;

import app.choice.MultiTypeHolder;

import r1.AppDatabase;

import t3.Migration;

public abstract class TknpDB extends AppDatabase {
    public static final Migration migration = new Migration(28, 0);
    public static volatile TknpDB instance;

    public abstract MultiTypeHolder recordDao();
}
