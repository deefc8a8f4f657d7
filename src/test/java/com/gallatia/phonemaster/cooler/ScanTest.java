/*
 * Runs MainActivity's scan of running apps under Robolectric. It checks which apps land in the
 * static MainActivity.runningProcesses list, which screen opens next, and how the stored
 * last-cooling time is used. setUp clears the static lists, installs launchable apps, registers
 * their running services with the activity manager and puts one of them on the ignore list. Each
 * test then calls scan, which builds the activity and polls until it starts a screen. The scan
 * finishes asynchronously, so polling alternates between idling the main looper and short sleeps.
 */
package com.gallatia.phonemaster.cooler;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.ActivityManager;
import android.app.Application;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.os.Build;
import android.os.Looper;
import android.preference.PreferenceManager;
import android.widget.TextView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowPackageManager;
import org.robolectric.util.ReflectionHelpers;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class ScanTest {
    private Application app;
    private SharedPreferences prefs;
    private MainActivity main;

    /** Two launchable apps and this app run services; beta is on the ignore list. */
    @Before
    public void setUp() {
        // Gives every media source a 300 ms duration and no preparation delay, so any sound the
        // scan plays can prepare without real media.
        ShadowMediaPlayer.setMediaInfoProvider(ds -> new ShadowMediaPlayer.MediaInfo(300, 0));
        // These lists are static and outlive a test, so they are emptied first.
        MainActivity.runningProcesses.clear();
        MainActivity.appEntries.clear();
        app = RuntimeEnvironment.getApplication();
        prefs = PreferenceManager.getDefaultSharedPreferences(app);
        List<ActivityManager.RunningServiceInfo> services = new ArrayList<>();
        // Services are registered for alpha, beta and this app itself; this app is not installed
        // again because it is already present.
        for (String pkg : new String[] {"com.example.alpha", "com.example.beta", app.getPackageName()}) {
            if (!pkg.equals(app.getPackageName())) {
                install(pkg);
            }
            ActivityManager.RunningServiceInfo service = new ActivityManager.RunningServiceInfo();
            service.process = pkg;
            // Process ids follow registration order: alpha 101, beta 102, this app 103.
            service.pid = 101 + services.size();
            services.add(service);
        }
        shadowOf((ActivityManager) app.getSystemService(Context.ACTIVITY_SERVICE)).setServices(services);
        new IgnoreListDatabase(app).addIgnoredPackage("com.example.beta");
    }

    /** Installs a launchable app whose label is its last name part. */
    private void install(String pkg) {
        ShadowPackageManager pm = shadowOf(app.getPackageManager());
        PackageInfo info = new PackageInfo();
        info.packageName = pkg;
        info.applicationInfo = new ApplicationInfo();
        info.applicationInfo.packageName = pkg;
        // Drops the 12-character "com.example." prefix, so "com.example.alpha" is labelled
        // "alpha".
        info.applicationInfo.nonLocalizedLabel = pkg.substring(12);
        pm.installPackage(info);
        ComponentName launcher = new ComponentName(pkg, pkg + ".Main");
        // A MAIN/LAUNCHER filter on a Main activity makes the package count as launchable.
        pm.addActivityIfNotPresent(launcher);
        IntentFilter filter = new IntentFilter(Intent.ACTION_MAIN);
        filter.addCategory(Intent.CATEGORY_LAUNCHER);
        pm.addIntentFilterForActivity(launcher, filter);
    }

    /** Starts the scan and waits for the screen it opens. */
    private String scan() throws InterruptedException {
        main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // Polls up to 200 times with 50 ms sleeps, about ten seconds, idling the main looper each
        // round so posted results can run.
        for (int i = 0; i < 200; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Intent next = shadowOf(main).getNextStartedActivity();
            if (next != null) {
                return next.getComponent().getClassName();
            }
            Thread.sleep(50);
        }
        throw new AssertionError("the scan opened no screen");
    }

    /** The scan lists the running launchable app, skipping the ignored one and the app itself, then opens Cooling. */
    @Test
    public void listsRunningAppsAndOpensCooling() throws Exception {
        assertEquals(CoolingActivity.class.getName(), scan());
        // Only alpha remains, because beta is ignored and this app is excluded; the row keeps
        // alpha's service pid 101 and starts selected.
        assertEquals(1, MainActivity.runningProcesses.size());
        RunningAppInfo row = MainActivity.runningProcesses.get(0);
        assertEquals("com.example.alpha", row.getPackageName());
        assertEquals(101, row.getProcessId());
        assertTrue(row.isSelected());
        assertEquals("alpha", ((TextView) main.findViewById(R.id.appsTitleTxt)).getText().toString());
        assertTrue(main.isFinishing());
    }

    /** Before API 21 processes are listed, then each task whose app is not listed yet. */
    @Test
    public void olderReleaseAddsTaskAppsOnce() throws Exception {
        install("com.example.gamma");
        ActivityManager.RunningAppProcessInfo process = new ActivityManager.RunningAppProcessInfo();
        process.processName = "com.example.alpha";
        process.pid = 201;
        List<ActivityManager.RunningTaskInfo> tasks = new ArrayList<>();
        for (String pkg : new String[] {"com.example.alpha", "com.example.gamma"}) {
            ActivityManager.RunningTaskInfo task = new ActivityManager.RunningTaskInfo();
            task.topActivity = new ComponentName(pkg, pkg + ".Main");
            task.id = 7 + tasks.size();
            tasks.add(task);
        }
        ActivityManager am = (ActivityManager) app.getSystemService(Context.ACTIVITY_SERVICE);
        shadowOf(am).setProcesses(List.of(process));
        shadowOf(am).setTasks(tasks);
        int sdk = Build.VERSION.SDK_INT;
        // Pretends to run on API 19 so the scan takes its process-and-task path; the real value is
        // restored even if the scan fails.
        ReflectionHelpers.setStaticField(Build.VERSION.class, "SDK_INT", 19);
        try {
            assertEquals(CoolingActivity.class.getName(), scan());
        } finally {
            ReflectionHelpers.setStaticField(Build.VERSION.class, "SDK_INT", sdk);
        }
        // Alpha comes from its process with pid 201, and its task is skipped as already listed;
        // gamma is added from its task, whose task id 8 becomes its process id.
        assertEquals(2, MainActivity.runningProcesses.size());
        assertEquals(201, MainActivity.runningProcesses.get(0).getProcessId());
        assertEquals("com.example.gamma", MainActivity.runningProcesses.get(1).getPackageName());
        assertEquals(8, MainActivity.runningProcesses.get(1).getProcessId());
    }

    /** A cooling in the last two minutes, or nothing left to stop, opens Already Optimized. */
    @Test
    public void alreadyOptimizedWhenCooledRecentlyOrNothingFound() throws Exception {
        // A cooling 60 s ago is inside the two-minute window, so Already Optimized opens although
        // alpha is still listed, and tempVal keeps its 1.
        prefs.edit().putLong("timeChk", System.currentTimeMillis() - 60000).putInt("tempVal", 1).commit();
        assertEquals(AlreadyOptimize.class.getName(), scan());
        assertEquals(1, MainActivity.runningProcesses.size());
        assertEquals(1, prefs.getInt("tempVal", 0));

        // With alpha ignored too and the last cooling 180 s ago, nothing is left to stop; that
        // also opens Already Optimized and resets tempVal to 0.
        new IgnoreListDatabase(app).addIgnoredPackage("com.example.alpha");
        prefs.edit().putLong("timeChk", System.currentTimeMillis() - 180000).commit();
        assertEquals(AlreadyOptimize.class.getName(), scan());
        assertTrue(MainActivity.runningProcesses.isEmpty());
        assertEquals(0, prefs.getInt("tempVal", 1));
    }
}
