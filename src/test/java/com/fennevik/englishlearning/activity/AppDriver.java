/*
 * Helpers that the Robolectric tests share to reach app screens as a user would and to wait for
 * network replies. startStandIn must run before any activity is built, because it sets the
 * youtube.api.url system property. clickMenu and follow move from one screen to the next. A menu
 * tap records a started intent, and follow builds the next activity from that same intent. idle
 * and waitFor run queued main-looper work so that fragments and Volley replies land.
 */
package com.fennevik.englishlearning.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.widget.ExpandableListView;

import com.fennevik.englishlearning.R;

import java.util.function.BooleanSupplier;

import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowLooper;

import standin.YouTubeServer;

/** Drives the app as a user would: from MainActivity, on to the screens it starts, against the stand-in. */
public class AppDriver {

    /** Starts the YouTube stand-in once for this JVM and points the app's API setting at it. */
    public static void startStandIn() throws Exception {
        // Checks the property rather than a flag, so the server is created only once per JVM and
        // later tests reuse its URL.
        if (System.getProperty("youtube.api.url") == null)
            System.setProperty("youtube.api.url", new YouTubeServer("stubs/youtube/youtube-data.json", 0).url());
    }

    public static MainActivity startMain() throws Exception {
        startStandIn();
        return Robolectric.buildActivity(MainActivity.class).setup().get();
    }

    public static void clickMenu(MainActivity main, int group, int child) {
        ExpandableListView menu = (ExpandableListView) main.findViewById(R.id.elvMenu);
        // With every group expanded, a group and child pair maps to one flat row index. For
        // example, group 2 child 2 (TOEFL) sits at flat row 16. FAVORITES takes rows 0 to 2 and
        // SKILLS takes rows 3 to 12. The EXAMS header is row 13 and its children are rows 14 to
        // 16.
        int flat = menu.getFlatListPosition(ExpandableListView.getPackedPositionForChild(group, child));
        // The click reaches the child click listener with a null view, which MainActivity's
        // listener does not use.
        menu.performItemClick(null, flat, 0);
        idle();
    }

    /** Builds the activity that the last one started, with the intent it was started with. */
    public static <T extends Activity> T follow(Activity from, Class<T> type) {
        // getNextStartedActivity removes the recorded intent, so each started activity can be
        // followed only once. The assert fails at once if a different screen was started.
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertEquals(type.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    public static void idle() {
        // Runs every task already due on the main looper.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Runs the main looper, where Volley delivers its answers, a task at a time until the condition holds: 10 s at most. */
    public static void waitFor(BooleanSupplier condition) throws InterruptedException {
        ShadowLooper looper = shadowOf(Looper.getMainLooper());
        // Volley replies arrive from its own threads. While the looper is idle, the loop sleeps 20
        // ms to let them be posted rather than spinning.
        for (long end = System.currentTimeMillis() + 10000; !condition.getAsBoolean() && System.currentTimeMillis() < end; ) {
            if (looper.isIdle())
                Thread.sleep(20);
            else
                looper.runOneTask();
        }
        // Checked again after the loop, so a timeout fails the test instead of returning quietly.
        assertTrue(condition.getAsBoolean());
    }
}
