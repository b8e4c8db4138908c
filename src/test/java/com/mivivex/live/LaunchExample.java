/*
 * Launches the app screen by screen inside Robolectric. Each started activity is set up, given
 * time to run and printed, and a dialog's 确定 button is tapped when one is shown. The loop then
 * follows the next started activity, and ends when none was started. The printed texts are the
 * visible text views, so hidden screens and views are left out.
 */
package com.mivivex.live;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import static org.robolectric.Shadows.shadowOf;

/**
 * The README's start command, not part of the test run: launches the app through its launcher intent against the
 * stand-in backend, as a user in Paris who allows location, and prints what each screen shows until the main
 * screen is up. {@code mvn -q test -Dtest=LaunchExample -Dsurefire.failIfNoSpecifiedTests=false}
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h800dp")
public class LaunchExample {

    @Test
    public void launch() throws Exception {
        // The base URL is printed so the requests in the output can be matched to it.
        System.out.println("stand-in backend: " + TestSupport.startServer().baseUrl());
        Application app = RuntimeEnvironment.getApplication();
        // Set before the first screen starts, so a location request made at launch already sees
        // it.
        TestSupport.setDeviceLocation(48.8566, 2.3522);

        Intent intent = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        // Ends as soon as a screen starts no further activity, which is how the run stops at the
        // main screen.
        while (intent != null) {
            Activity screen = Robolectric.buildActivity(Class.forName(intent.getComponent().getClassName())
                    .asSubclass(Activity.class), intent).setup().get();
            settle();
            print(screen);
            // Only a dialog offering 确定 is tapped; any other dialog is just printed and left open.
            View yes = TestSupport.dialogText("确定");
            if (yes != null) {
                System.out.println("  the user taps 确定");
                yes.performClick();
                settle();
                print(screen);
            }
            // Reads the activity queued by the screen's own start calls, which is the next screen
            // to build.
            intent = shadowOf(app).getNextStartedActivity();
        }
    }

    /** Lets the app run for about three seconds of requests and frames. */
    private static void settle() throws InterruptedException {
        // 150 rounds of 20 ms give about 3 seconds; the looper is advanced in fake time while the
        // real sleep gives background work, such as requests, time to finish.
        for (int i = 0; i < 150; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
            Thread.sleep(20);
        }
    }

    private static void print(Activity screen) {
        System.out.println("== " + screen.getClass().getSimpleName() + "  title: " + screen.getTitle());
        List<String> texts = new ArrayList<>();
        collect(screen.getWindow().getDecorView(), texts);
        System.out.println("  shows: " + texts);
        Dialog dialog = ShadowDialog.getLatestDialog();
        if (dialog != null && dialog.isShowing()) {
            texts.clear();
            collect(dialog.getWindow().getDecorView(), texts);
            System.out.println("  popup: " + texts);
        }
    }

    private static void collect(View view, List<String> texts) {
        // Skipping views that are not shown drops their whole subtree, so hidden panels add
        // nothing.
        if (!view.isShown()) return;
        // Empty text views are left out so that only visible wording is listed.
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) texts.add(((TextView) view).getText().toString());
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) collect(((ViewGroup) view).getChildAt(i), texts);
        }
    }
}
