package t3;

import android.content.Context;

import androidx.room.Room;

import com.torriria.vibe.strike.TknpDB;

/**
 * The shrinker's merged form of {@code TknpDB.Companion}: it hands out the one database, kept in
 * {@link TknpDB#instance}. Its two ints pick the merged class's role; this one has a single role.
 */
public final class Migration {

    public Migration(int kind, int order) {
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
