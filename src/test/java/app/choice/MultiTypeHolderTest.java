/*
 * Tests MultiTypeHolder in three roles, each chosen by its constructor. The first role is a
 * work-tag store over a WorkDatabase. The second and third are builders, with kinds 13 and 14,
 * that list their missing properties. The last is a measurer and layout helper around a
 * ConstraintWidgetContainer. The tests run under Robolectric so that the database can use a real
 * application context.
 */
package app.choice;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import androidx.work.impl.WorkDatabase;
import androidx.work.impl.model.WorkSpec;

import app.layout.ConstraintWidget;
import app.layout.ConstraintWidgetContainer;

import com.google.android.datatransport.Priority;

import java.util.Arrays;
import java.util.Collections;
import java.util.HashSet;
import java.util.Set;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class MultiTypeHolderTest {
    @Test
    public void workTagDaoWritesItsTable() {
        // Runnable::run runs the database's work on the calling thread, so each assertion sees the
        // writes before it.
        WorkDatabase db = WorkDatabase.create(RuntimeEnvironment.getApplication(), Runnable::run, true);
        // The work spec row is written first, so the tags below have a spec to belong to.
        db.workSpecDao().insertWorkSpec(new WorkSpec("w1", "Worker"));
        MultiTypeHolder tags = new MultiTypeHolder(db, 1);
        tags.insertTags("w1", Set.of("a", "b"));
        // Inserting "a" again neither fails nor removes "b". The stored tags stay {a, b}.
        tags.insertTags("w1", Set.of("a"));
        assertEquals(Set.of("a", "b"), new HashSet<>(tags.getTagsForWorkSpec("w1")));

    }

    @Test
    public void buildersNameTheMissingProperties() {
        MultiTypeHolder context = new MultiTypeHolder(13);
        // The message lists every unset required property in order, here both of them.
        assertEquals("Missing required properties: backendName priority",
                assertThrows(IllegalStateException.class, context::buildBackendContext).getMessage());
        // A null priority is rejected right away, not at build time.
        assertThrows(NullPointerException.class, () -> context.setPriority(null));
        context.setBackendName("cct");
        context.setPriority(Priority.VERY_LOW);
        assertEquals(Priority.VERY_LOW, context.buildBackendContext().getPriority());

        MultiTypeHolder delay = new MultiTypeHolder(14);
        delay.first = 10L;
        // first is set, so only maxAllowedDelay and flags are reported. Setting second fills
        // maxAllowedDelay, as its toString later shows.
        assertEquals("Missing required properties: maxAllowedDelay flags",
                assertThrows(IllegalStateException.class, delay::buildDelayConfig).getMessage());
        delay.second = 20L;
        delay.third = Collections.emptySet();
        assertTrue(delay.buildDelayConfig().toString().contains("maxAllowedDelay=20"));
    }

    @Test
    public void measureFlagsAndLayout() {
        ConstraintWidgetContainer root = new ConstraintWidgetContainer();
        MultiTypeHolder measure = new MultiTypeHolder(root);
        ConstraintWidget widget = new ConstraintWidget();
        widget.listDimensionBehaviors = new int[]{3, 3};
        widget.resolvedMatchConstraintDefault[0] = 4;
        widget.dimensionRatio = 1.5f;
        widget.setWidth(10);
        widget.setHeight(20);
        int[] asked = new int[5];
        boolean solverPass = measure.measureWidget(1, widget, (w, m) -> {
            asked[0] = m.horizontalBehavior; asked[1] = m.verticalBehavior; asked[2] = m.horizontalDimension;
            asked[3] = m.verticalDimension; asked[4] = m.measureStrategy;
            m.measuredWidth = 30; m.measuredHeight = 40; m.measuredBaseline = 7; m.measuredNeedsSolverPass = true;
        });
        // With the horizontal default 4 and a ratio set, the measurer is asked for horizontal
        // behaviour 1 while the vertical stays 3. It is given the current size 10×20 and strategy
        // 1. The returned value is the measurer's measuredNeedsSolverPass.
        assertEquals("[1, 3, 10, 20, 1] true", Arrays.toString(asked) + " " + solverPass);
        // The measured size is copied back to the widget, and a baseline of 7 also sets
        // hasBaseline.
        assertEquals("30 40 true 7", widget.getWidth() + " " + widget.getHeight() + " " + widget.hasBaseline + " " + widget.baselineDistance);

        root.children.add(new ConstraintWidget());
        root.children.add(widget);
        measure.updateHierarchy(root);
        // Of the two children, only the widget whose behaviours were set to 3 is collected in
        // first. The default child is not.
        assertEquals(Collections.singletonList(widget), measure.first);
        assertTrue(root.dependencyGraph.needBuildGraph);

        root.minWidth = 50;
        measure.solveLayout(root, 2, 30, 0);
        // The root ends 30 wide even though minWidth is 50. minWidth itself is kept, and the
        // optimization level becomes 2.
        assertEquals("30 50 2", root.getWidth() + " " + root.minWidth + " " + root.optimizationLevel);
    }
}
