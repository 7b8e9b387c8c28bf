package com.jalrerio.launch;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.jalrerio.AppTestRunner;
import com.jalrerio.activity.SplashActivity;
import com.jalrerio.standin.ApiStandIn;

import org.junit.Test;
import org.junit.runner.JUnitCore;
import org.junit.runner.Result;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;

import java.time.Duration;

/**
 * Starts the app under Robolectric, its host here, the way Android starts it:
 *   mvn -q test-compile exec:java -Dexec.classpathScope=test -Dexec.mainClass=com.jalrerio.launch.RunApp
 * It starts the API stand-in server, lets Robolectric create MyUIApplication from the manifest,
 * launches SplashActivity, lets its timer route it, follows the activity it starts and prints
 * that screen. (Surefire does not pick it up: the name matches none of its patterns.)
 */
@RunWith(AppTestRunner.class)
public class RunApp {
    public static void main(String[] args) {
        // Set before runClasses so Robolectric finds it when AppTestRunner starts and loads the
        // Android jars.
        System.setProperty("robolectric.usePreinstrumentedJars", "false");
        Result r = JUnitCore.runClasses(RunApp.class);
        r.getFailures().forEach(f -> System.err.println(f.getTrace()));
        System.out.println(r.wasSuccessful() ? "APP STARTED OK" : "APP FAILED");
        // The exit status follows the result (0 on success, 1 on failure) so a shell can test it.
        System.exit(r.wasSuccessful() ? 0 : 1);
    }

    @Test
    public void launch() throws Exception {
        ApiStandIn.start();
        Activity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        // Runs every task posted to the paused main looper within the next 2.2 s. SplashActivity's
        // routing timer must fall inside this window, or no next screen is recorded.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(2200));
        // Robolectric only records the started intent. The next lines build that screen
        // themselves, passing the same intent so its extras arrive.
        Intent next = shadowOf(splash).getNextStartedActivity();
        if (next == null) {
            throw new AssertionError("SplashActivity started no screen");
        }
        Activity screen = Robolectric.buildActivity(
                Class.forName(next.getComponent().getClassName()).asSubclass(Activity.class), next).setup().get();
        for (int i = 0; i < 50; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
        System.out.println("Screen: " + screen.getClass().getName());
        dump(screen.getWindow().getDecorView(), "");
    }

    private static void dump(View v, String indent) {
        // Hidden views and everything under them are left out of the dump.
        if (v.getVisibility() != View.VISIBLE) {
            return;
        }
        String text = v instanceof TextView ? " \"" + ((TextView) v).getText() + "\"" : "";
        // Excludes View.NO_ID (-1) and the views with no resources to look the id up in.
        String id = v.getId() > 0 && v.getResources() != null ? " #" + idName(v) : "";
        System.out.println(indent + v.getClass().getSimpleName() + id + text);
        if (v instanceof ViewGroup) {
            ViewGroup g = (ViewGroup) v;
            for (int i = 0; i < g.getChildCount(); i++) dump(g.getChildAt(i), indent + "  ");
        }
    }

    private static String idName(View v) {
        try {
            return v.getResources().getResourceEntryName(v.getId());
        } catch (RuntimeException e) {
            return String.valueOf(v.getId());
        }
    }
}
