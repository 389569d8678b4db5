package com.torriria.vibe.strike;

import android.content.Context;

import f2.ByteJoiner;
import f2.OpenCallback;

import app.sidesheet.Intrinsics;

import app.choice.MultiTypeHolder;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

import r1.DatabaseConfiguration;
import r1.InvalidationTracker;
import r1.OpenHelper;

import v1.Configuration;
import v1.SupportSQLiteOpenHelper;

public final class TknpDB_Impl extends TknpDB {
    @Override
    public final SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration databaseConfiguration) {
        final OpenHelper openHelper = new OpenHelper(databaseConfiguration, new OpenCallback(this, 1, 1), ByteJoiner.join(new byte[]{}, new byte[]{}), ByteJoiner.join(new byte[]{}, new byte[]{}));
        Context context = databaseConfiguration.context;
        Intrinsics.checkNotNullParameter(context, "context");
        Configuration builder = new Configuration(context);
        builder.name = databaseConfiguration.name;
        builder.callback = openHelper;
        Configuration configuration = builder.build();
        return databaseConfiguration.factory.create(configuration);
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
    public final List getAutoMigrations(LinkedHashMap map) {
        return new ArrayList();
    }

    @Override
    public final Set getRequiredAutoMigrationSpecs() {
        return new HashSet();
    }

    @Override
    public final MultiTypeHolder recordDao() {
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
}
