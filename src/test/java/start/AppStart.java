/*
 * Runs the app's start under Robolectric and prints what happens. It follows each started activity
 * for up to five hops, lets background work finish, then prints the visible view tree of the last
 * screen. Every step is a println, so nothing is asserted and the output is the result. launch
 * builds each screen from an intent's component name, and print walks the views depth-first.
 */
package start;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * The start: does the host's part under Robolectric (the manifest's Application, then the launcher activity),
 * lets the splash run, follows the activity it starts and prints what the screen then shows.
 * Run it with the README's start command.
 */
@RunWith(RobolectricTestRunner.class)
public class AppStart {

    @Test
    public void start() throws Exception {
        // as Android would, an exception no code catches ends the app; here it is printed
        Thread.setDefaultUncaughtExceptionHandler((thread, e) ->
                System.out.println("Uncaught on " + thread.getName() + ": " + e + " at " + e.getStackTrace()[0]));
        // Under Robolectric, getApplication returns the Application class the manifest names, and
        // this prints which class that is.
        Context app = RuntimeEnvironment.getApplication();
        System.out.println("Application: " + app.getClass().getName());
        // The package manager resolves the manifest's launcher activity for this package.
        Intent intent = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        Activity screen = launch(intent);
        // Each hop runs 10 seconds of main-looper time, so delays such as a splash can elapse. The
        // walk stops when a screen starts nothing, and at most five hops are followed.
        for (int step = 0; step < 5; step++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(10));
            Intent next = shadowOf(screen).getNextStartedActivity();
            if (next == null) {
                break;
            }
            System.out.println(screen.getClass().getSimpleName() + " started " + next.getComponent().getClassName()
                    + (screen.isFinishing() ? " and finished" : ""));
            // Each started screen is built from its intent and becomes the screen watched next.
            screen = launch(next);
        }
        // Twenty rounds of 50 ms real sleep plus 50 ms of looper time give about one second for
        // results from other threads to be posted and then run.
        for (int i = 0; i < 20; i++) {
            Thread.sleep(50); // lets the screen's background work hand its result back
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
        }
        System.out.println("Screen shown: " + screen.getClass().getName());
        // The decor view is the root of the window, so the printed tree includes the system frame
        // around the layout.
        print(screen.getWindow().getDecorView(), "  ");
    }

    /**
     * The class comes from the intent's component name, and asSubclass throws if that class is not
     * an Activity. setup runs create, start and resume in order.
     */
    private static Activity launch(Intent intent) throws ClassNotFoundException {
        Class<? extends Activity> type = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
        System.out.println("Starting " + type.getName());
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    /**
     * A view that is not visible is skipped together with all of its children.
     */
    private static void print(View view, String indent) {
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        // View.NO_ID has no resource name, so such views get an empty id instead of a lookup.
        String id = view.getId() == View.NO_ID ? "" : view.getResources().getResourceEntryName(view.getId());
        if (view instanceof TextView) {
            System.out.println(indent + id + " text=\"" + ((TextView) view).getText() + "\"");
        } else if (view instanceof RecyclerView && ((RecyclerView) view).getAdapter() != null) {
            System.out.println(indent + id + " rows=" + ((RecyclerView) view).getAdapter().getItemCount());
        } else if (!id.isEmpty() && !id.equals("content")) {
            System.out.println(indent + id + " (" + view.getClass().getSimpleName() + ")");
        }
        // Children are printed at the same indent as their parent, so the output is a flat list in
        // depth-first order.
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                print(((ViewGroup) view).getChildAt(i), indent);
            }
        }
    }
}
