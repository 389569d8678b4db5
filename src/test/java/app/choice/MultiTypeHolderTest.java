package app.choice;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import android.database.Cursor;

import androidx.sqlite.db.SupportSQLiteStatement;
import androidx.work.impl.WorkDatabase;
import androidx.work.impl.model.WorkSpec;

import com.google.android.datatransport.Priority;

import java.util.Arrays;
import java.util.Collections;
import java.util.HashSet;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class MultiTypeHolderTest {
    @Test
    public void daoAdaptersWriteTheirTables() {
        WorkDatabase db = WorkDatabase.create(RuntimeEnvironment.getApplication(), Runnable::run, true);
        db.workSpecDao().insertWorkSpec(new WorkSpec("w1", "Worker"));
        MultiTypeHolder tags = new MultiTypeHolder(db, 1);
        tags.insertTags("w1", new HashSet<>(Arrays.asList("a", "b")));
        tags.insertTags("w1", Collections.singleton("a"));
        assertEquals(new HashSet<>(Arrays.asList("a", "b")), new HashSet<>(tags.getTagsForWorkSpec("w1")));
        assertTrue(tags.getTagsForWorkSpec("w2").isEmpty());

        db.getOpenHelper().getWritableDatabase().execSQL("CREATE TABLE `tknp_record` (`id` INTEGER PRIMARY KEY"
                + " AUTOINCREMENT, `timestamp` INTEGER NOT NULL, `date` TEXT NOT NULL, `drinkType` INTEGER NOT NULL,"
                + " `amount` INTEGER NOT NULL)");
        MultiTypeHolder dao = new MultiTypeHolder(db, 0);
        ((n2.b_2) dao.second).insert(new ChoiceRecord(null, 5L, "2024-01-02", 3, 200));
        Cursor cursor = db.query("SELECT id, timestamp, date, drinkType, amount FROM tknp_record", null);
        assertTrue(cursor.moveToFirst());
        assertEquals("5 2024-01-02 3 200", cursor.getLong(1) + " " + cursor.getString(2) + " "
                + cursor.getInt(3) + " " + cursor.getInt(4));
        int id = cursor.getInt(0);
        cursor.close();
        // the delete as the main screen runs it
        n2.r_2 delete = (n2.r_2) dao.third;
        SupportSQLiteStatement statement = delete.acquire();
        delete.bind(statement, new ChoiceRecord(id + 1, 0L, "", 0, 0));
        assertEquals(0, statement.executeUpdateDelete());
        delete.bind(statement, new ChoiceRecord(id, 0L, "", 0, 0));
        assertEquals(1, statement.executeUpdateDelete());
        delete.release(statement);
    }

    @Test
    public void buildersNameTheMissingProperties() {
        MultiTypeHolder context = new MultiTypeHolder(13);
        assertEquals("Missing required properties: backendName priority",
                assertThrows(IllegalStateException.class, context::buildBackendContext).getMessage());
        assertThrows(NullPointerException.class, () -> context.setPriority(null));
        context.setBackendName("cct");
        assertEquals("Missing required properties: priority",
                assertThrows(IllegalStateException.class, context::buildBackendContext).getMessage());
        context.setPriority(Priority.VERY_LOW);
        assertEquals(Priority.VERY_LOW, context.buildBackendContext().getPriority());

        MultiTypeHolder delay = new MultiTypeHolder(14);
        delay.first = 10L;
        assertEquals("Missing required properties: maxAllowedDelay flags",
                assertThrows(IllegalStateException.class, delay::buildDelayConfig).getMessage());
        delay.second = 20L;
        delay.third = Collections.emptySet();
        assertTrue(delay.buildDelayConfig().toString().contains("maxAllowedDelay=20"));
    }

    @Test
    public void measureFlagsAndLayout() {
        v.f_2 root = new v.f_2();
        MultiTypeHolder measure = new MultiTypeHolder(root);
        v.e_2 widget = new v.e_2();
        widget.p0 = new int[]{3, 3};
        widget.W = 1.5f;
        widget.t = new int[]{4, 0};
        widget.O(10);
        widget.L(20);
        int[] asked = new int[5];
        boolean solverPass = measure.measureWidget(1, widget, (w, m) -> {
            asked[0] = m.a; asked[1] = m.b; asked[2] = m.c; asked[3] = m.d; asked[4] = m.j;
            m.e = 30; m.f = 40; m.g = 7; m.i = true;
        });
        assertEquals("[1, 3, 10, 20, 1]", Arrays.toString(asked));
        assertTrue(solverPass);
        assertEquals("30 40 true 7", widget.r() + " " + widget.l() + " " + widget.E + " " + widget.a0);

        v.e_2 fixed = new v.e_2();
        root.q0.add(fixed);
        root.q0.add(widget);
        measure.updateHierarchy(root);
        assertEquals(Collections.singletonList(widget), measure.first);
        assertTrue(root.s0.b);

        root.p0 = new int[]{1, 2};
        root.b0 = 50;
        measure.solveLayout(root, 2, 30, 0);
        assertEquals("30 40 50 2", root.r() + " " + root.l() + " " + root.b0 + " " + root.t0);
    }
}
