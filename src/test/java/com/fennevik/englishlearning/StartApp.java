/*
 * A Robolectric test that starts the app the way a launcher does and records what its first screen
 * shows. It points the app at the local YouTubeServer, resolves the package's launch intent to an
 * activity class, drives that activity through setup and lets the main looper run. It then walks
 * the decor view tree, printing every visible TextView, and renders the decor view into a PNG
 * file.
 */
package com.fennevik.englishlearning;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.fennevik.englishlearning.activity.AppDriver;

import java.io.FileOutputStream;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

/**
 * Starts the app in its host, Robolectric, against the YouTube stand-in: launches the manifest's
 * MAIN/LAUNCHER activity, prints the rows it shows and saves the screen to target/start.png.
 * Run: mvn -q test -Dtest=StartApp
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w411dp-h731dp-xhdpi")
public class StartApp {

    /**
     * Walks the tree depth first. isShown also checks every ancestor, so a TextView inside a
     * hidden parent is skipped.
     */
    private static void printRows(View view) {
        if (view instanceof TextView && view.isShown())
            System.out.println("  " + ((TextView) view).getText());
        if (view instanceof ViewGroup)
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++)
                printRows(((ViewGroup) view).getChildAt(i));
    }

    @Test
    public void start() throws Exception {
        AppDriver.startStandIn();
        Context app = RuntimeEnvironment.getApplication();
        Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        // The class name comes from the manifest's launch intent, so the test follows whichever
        // activity is the launcher rather than naming one.
        Class<? extends Activity> type = Class.forName(launch.getComponent().getClassName()).asSubclass(Activity.class);
        Activity activity = Robolectric.buildActivity(type, launch).setup().get();
        // Lets queued work, such as fragment commits and posted tasks, run before the screen is
        // read.
        AppDriver.idle();

        View screen = activity.getWindow().getDecorView();
        System.out.println(type.getSimpleName() + " shows:");
        printRows(screen);
        // The bitmap takes the decor view's laid-out size, which follows from the screen
        // qualifiers in Config.
        Bitmap bitmap = Bitmap.createBitmap(screen.getWidth(), screen.getHeight(), Bitmap.Config.ARGB_8888);
        screen.draw(new Canvas(bitmap));
        try (FileOutputStream out = new FileOutputStream("target/start.png")) {
            // The quality value of 100 has no effect for PNG, which is lossless.
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("Screenshot: target/start.png");
    }
}
