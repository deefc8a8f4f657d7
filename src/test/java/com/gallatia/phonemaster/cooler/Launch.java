/*
 * Runs the app from end to end in Robolectric. It resolves the launcher activity, then repeatedly
 * advances the main looper and builds whatever activity was started, printing each name. It stops
 * once five seconds of looper time pass with no new activity started.
 */
package com.gallatia.phonemaster.cooler;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.os.Looper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;

/**
 * The start command: starts the manifest's MAIN/LAUNCHER activity under Robolectric, lets the
 * main looper run the splash timeline and prints each activity that comes up.
 */
@RunWith(RobolectricTestRunner.class)
public class Launch {
    @Test
    public void start() throws Exception {
        Intent main = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
                .setPackage(RuntimeEnvironment.getApplication().getPackageName());
        ResolveInfo launcher = RuntimeEnvironment.getApplication().getPackageManager()
                .queryIntentActivities(main, 0).get(0);
        Activity activity = (Activity) Robolectric.buildActivity(
                Class.forName(launcher.activityInfo.name).asSubclass(Activity.class), main).setup().get();
        System.out.println("Started " + activity.getClass().getSimpleName());
        // Each pass follows only the oldest intent started in that window; any others started
        // alongside it are never built.
        while (activity != null) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5));
            Intent next = shadowOf(activity).getNextStartedActivity();
            activity = next == null ? null : (Activity) Robolectric.buildActivity(
                    Class.forName(next.getComponent().getClassName()).asSubclass(Activity.class), next).setup().get();
            if (activity != null) {
                System.out.println("Started " + activity.getClass().getSimpleName());
            }
        }
    }
}
