/*
 * Robolectric tests for CoolingActivity. Each test seeds the shared MainActivity lists with two
 * fake processes and starts the activity with the main looper paused. It then moves time forward
 * with idle to step through the timed sequence. They check which processes are stopped, which
 * preferences are stored, the dialogs and list changes from taps and long presses, and the
 * first-run and last-cooled display. The static lists and interstitialShown carry over between
 * tests, so setUp and start reset them.
 */
package com.gallatia.phonemaster.cooler;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.ActivityManager;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.SharedPreferences;
import android.os.Looper;
import android.os.SystemClock;
import android.preference.PreferenceManager;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.CheckBox;
import android.widget.TextView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowProcess;
import org.robolectric.shadows.ShadowToast;

import java.text.SimpleDateFormat;
import java.time.Duration;
import java.util.Date;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class CoolingActivityTest {
    private SharedPreferences prefs;

    @Before
    public void setUp() {
        // Every media source reports a 300 ms duration with no preparation delay, so any sound the
        // activity plays can finish within idled time.
        ShadowMediaPlayer.setMediaInfoProvider(ds -> new ShadowMediaPlayer.MediaInfo(300, 0));
        // A static counter; resetting it keeps one test's interstitial count from changing the
        // next test.
        CoolingActivity.interstitialShown = 0;
        // The same default preferences the activity reads and writes, so the assertions see its
        // stored values.
        prefs = PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication());
    }

    /** Puts alpha (pid 1111) and beta (pid 2222) in the scan's list, as the scan leaves it. */
    private static CoolingActivity start(boolean betaSelected) {
        // Both lists are static and shared, so rows left by an earlier test would change counts
        // and positions.
        MainActivity.runningProcesses.clear();
        MainActivity.appEntries.clear();
        for (int i = 0; i < 2; i++) {
            RunningAppInfo row = new RunningAppInfo();
            row.setPackageName(i == 0 ? "com.example.alpha" : "com.example.beta");
            row.setLabel(row.getPackageName());
            // Gives alpha pid 1111 and beta pid 2222, so kill checks can tell the rows apart.
            row.setProcessId(1111 * (i + 1));
            // Alpha is always selected; beta only when betaSelected is true.
            row.setSelected(i == 0 || betaSelected);
            MainActivity.runningProcesses.add(row);
            MainActivity.appEntries.add(row);
        }
        CoolingActivity activity = Robolectric.buildActivity(CoolingActivity.class).setup().get();
        // Runs tasks that are due now, without moving the clock into the timed sequence.
        idle(0);
        return activity;
    }

    private static void idle(long ms) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms));
    }

    private static String text(CoolingActivity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    private static void touch(RecyclerView list, int row, int action) {
        View child = list.getChildAt(row);
        long t = SystemClock.uptimeMillis();
        // x = 20 and y at the row's vertical middle put the touch inside that row.
        list.dispatchTouchEvent(MotionEvent.obtain(t, t, action, 20, child.getTop() + child.getHeight() / 2f, 0));
    }

    /** Cool stops the checked app, stores the time, the timed sequence ends on the result; Done opens Cooling Tips. */
    @Test
    public void coolButtonStopsCheckedAppsAndShowsResult() {
        CoolingActivity activity = start(false);
        // Taken before the click, so the stored time must be no earlier than this.
        long before = System.currentTimeMillis();
        activity.findViewById(R.id.coolbtn).performClick();

        ActivityManager am = (ActivityManager) activity.getSystemService(Context.ACTIVITY_SERVICE);
        // Only alpha is selected, so only its package is expected to be stopped in the background
        // and its pid 1111 killed.
        assertEquals("com.example.alpha", shadowOf(am).getBackgroundPackage());
        assertTrue(ShadowProcess.wasKilled(1111));
        assertFalse(ShadowProcess.wasKilled(2222));
        // The stopped row is removed from the shared list, leaving only beta.
        assertEquals(1, MainActivity.runningProcesses.size());
        assertEquals("com.example.beta", MainActivity.runningProcesses.get(0).getPackageName());
        assertTrue(prefs.getLong("unixTime", 0) >= before);
        assertEquals(prefs.getLong("unixTime", 0), prefs.getLong("timeChk", -1));
        assertEquals(1, prefs.getInt("tempVal", 0));
        assertEquals("1 " + activity.getString(R.string.killed), text(activity, R.id.AppsSizeKilled));

        // After 8500 ms the status text shows the cooled message; a further 6200 ms (14700 ms in
        // total) reveals the result views.
        idle(8500);
        assertEquals(activity.getString(R.string.deviceiscoolnow), text(activity, R.id.coolTxt));
        idle(6200);
        for (int id : new int[] {R.id.tickImg, R.id.coolingBottomLay, R.id.coolingtipTxt, R.id.AppsSizeKilled,
                R.id.leftTopStar, R.id.leftBottomStar, R.id.rightTopStar, R.id.rightBottomStar, R.id.saverImg}) {
            assertEquals(View.VISIBLE, activity.findViewById(id).getVisibility());
        }
        assertEquals(View.INVISIBLE, activity.findViewById(R.id.firstlay).getVisibility());

        activity.findViewById(R.id.doneBtn).performClick();
        assertEquals(CoolingTips.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        assertTrue(activity.isFinishing());
    }

    /** A tap toggles a row's check; with none counted, cool only says "Select Item First" and stores nothing; Exit closes. */
    @Test
    public void tapTogglesAndNothingCountedStopsNothing() {
        // Both rows start checked. Two taps that deselect them are expected to bring appCount to
        // 0, so it must start at 2.
        CoolingActivity activity = start(true);
        RecyclerView list = activity.findViewById(R.id.mainlist);
        for (int row = 0; row < 2; row++) {
            touch(list, row, MotionEvent.ACTION_DOWN);
            touch(list, row, MotionEvent.ACTION_UP);
            idle(0);
        }
        assertFalse(MainActivity.runningProcesses.get(0).isSelected());
        assertFalse(((CheckBox) list.getChildAt(1).findViewById(R.id.checkBox)).isChecked());
        assertEquals(0, activity.appCount);

        activity.findViewById(R.id.coolbtn).performClick();
        assertEquals("Select Item First", ShadowToast.getTextOfLatestToast());
        // With nothing counted, none of the three cooling preferences is written.
        assertFalse(prefs.contains("unixTime") || prefs.contains("timeChk") || prefs.contains("tempVal"));
        assertEquals(2, MainActivity.runningProcesses.size());
        // 9000 ms is past the 8500 ms at which a real cooling shows its message, so the message
        // staying absent shows the sequence never started.
        idle(9000);
        assertFalse(activity.getString(R.string.deviceiscoolnow).equals(text(activity, R.id.coolTxt)));
        activity.findViewById(R.id.exitBtn).performClick();
        assertTrue(activity.isFinishing());
        assertNull(shadowOf(activity).getNextStartedActivity());
    }

    /** A long press on a row asks, then stores its package in the ignore list and drops the row. */
    @Test
    public void longPressAddsToIgnoreList() {
        CoolingActivity activity = start(true);
        RecyclerView list = activity.findViewById(R.id.mainlist);
        touch(list, 1, MotionEvent.ACTION_DOWN);
        // Holding past the long-press timeout, with no ACTION_UP, makes the list report a long
        // press on row 1.
        idle(ViewConfiguration.getLongPressTimeout() + 100);
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // Gives the confirm step time to store the package and update the list.
        idle(1000);

        List<?> ignored = new IgnoreListDatabase(activity).getIgnoredPackages();
        assertEquals(1, ignored.size());
        assertEquals("com.example.beta", ((RunningAppInfo) ignored.get(0)).getPackageName());
        assertEquals(1, MainActivity.runningProcesses.size());
        assertEquals("com.example.alpha", MainActivity.runningProcesses.get(0).getPackageName());
        // The list view must also shrink, not just the shared data.
        assertEquals(1, list.getChildCount());
    }

    /** First-run dialog once; then the last cooling's date, the stored temperature in °F, the saver icon. */
    @Test
    public void firstRunDialogThenLastCooledAndUnit() {
        CoolingActivity activity = start(true);
        Dialog info = ShadowDialog.getLatestDialog();
        assertTrue(info.isShowing());
        info.findViewById(R.id.dialogButton).performClick();
        assertFalse(info.isShowing());
        // With no cooling time stored, the last-cooled line stays empty.
        assertEquals("", text(activity, R.id.LastCooledTxt));

        long cooled = System.currentTimeMillis();
        // commit writes synchronously, so the next start reads these values. 30 °C with tempunit 2
        // is expected as 30 * 9 / 5 + 32 = 86 °F.
        prefs.edit().putLong("unixTime", cooled).putFloat("coolingTemp", 30f).putInt("tempunit", 2).commit();
        // Clears the dialog record, so the null check below only sees dialogs from the second
        // start.
        ShadowDialog.reset();
        activity = start(true);
        assertNull(ShadowDialog.getLatestDialog());
        String last = text(activity, R.id.LastCooledTxt);
        assertTrue(last, last.startsWith(activity.getString(R.string.lastCooled) + " : "
                + new SimpleDateFormat("dd-MM-yyyy").format(new Date(cooled))));
        assertEquals("86", text(activity, R.id.TempTxt));
        assertEquals("°F", text(activity, R.id.textView2));
        activity.findViewById(R.id.saverImg).performClick();
        assertEquals(SaverMode.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }
}
