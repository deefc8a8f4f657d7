/*
 * Drives the CoolingTips activity under Robolectric and checks what it shows and where it leads:
 * the temperature and its unit, the hot or cool message, the first-run tip dialog, the swipe that
 * changes the colour theme, the settings popup, the promo, help and detect buttons, and leaving by
 * pressing Back twice. Each test builds a fresh activity through start(). That activity reads the
 * sticky battery broadcast and the default shared preferences that setUp and the test prepare. The
 * static counters on CoolingTips are shared by every instance, so setUp zeroes them before each
 * test.
 */
package com.gallatia.phonemaster.cooler;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Looper;
import android.os.SystemClock;
import android.preference.PreferenceManager;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManagerGlobal;
import android.widget.ListView;
import android.widget.TextView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import java.time.Duration;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class CoolingTipsTest {
    /**
     * Default shared preferences of the test application. Tests store values here before start()
     * and read back what the activity saved.
     */
    private SharedPreferences prefs;

    @Before
    public void setUp() {
        // These statics outlive any single activity, so a value left by an earlier test would
        // change navigation or theme stepping here.
        CoolingTips.showPromotes = 0;
        CoolingTips.lockerCaller = 0;
        CoolingTips.swipeThemeStep = 0;
        CoolingTips.interstitialShown = 0;
        prefs = PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication());
        // Sticky, so the activity gets it as soon as it registers for battery changes. Android
        // reports temperature in tenths of a degree Celsius, so 352 becomes the 35.2 °C asserted
        // below.
        RuntimeEnvironment.getApplication().sendStickyBroadcast(
                new Intent(Intent.ACTION_BATTERY_CHANGED).putExtra("temperature", 352));
    }

    private CoolingTips start() {
        // setup() runs create, start and resume and makes the activity visible, so the layout and
        // the tip dialog exist when this returns.
        return Robolectric.buildActivity(CoolingTips.class).setup().get();
    }

    private static String text(CoolingTips tips, int id) {
        return ((TextView) tips.findViewById(id)).getText().toString();
    }

    private static String next(CoolingTips tips) {
        // Takes the oldest started intent not yet read. It throws a NullPointerException if the
        // activity started nothing.
        return shadowOf(tips).getNextStartedActivity().getComponent().getClassName();
    }

    /** The entrance shows the home screen, the battery temperature in °C, "CPU is hot" and the tip dialog once. */
    @Test
    public void showsTemperatureEntranceAndFirstRunTip() {
        CoolingTips tips = start();
        // The first run shows the tip. The same preferences are still in place for the second
        // start() below.
        Dialog tip = ShadowDialog.getLatestDialog();
        assertTrue(tip.isShowing());
        tip.findViewById(R.id.dialogButton).performClick();
        assertFalse(tip.isShowing());
        // Two seconds of main looper time let anything the activity schedules after the dismissal
        // run before visibility is checked.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        for (int id : new int[] {R.id.mainHeader, R.id.tempLay, R.id.CoolingTipLay, R.id.detectBtn}) {
            assertEquals(View.VISIBLE, tips.findViewById(id).getVisibility());
        }
        assertEquals("35.2", text(tips, R.id.TemTxt));
        assertEquals("°C", text(tips, R.id.unitTxt));
        assertEquals(tips.getString(R.string.cpuishot), text(tips, R.id.cpuhotTxt));

        // Clears the recorded dialogs. With the first run now recorded in preferences, a second
        // activity must show no tip.
        ShadowDialog.reset();
        start();
        assertNull(ShadowDialog.getLatestDialog());
    }

    /** °F when tempunit is 2; "CPU is cool" only with tempVal 1 within two minutes of timeChk. */
    @Test
    public void unitAndTwoMinuteCoolWindow() {
        // timeChk three minutes back lies outside the two-minute window, so the hot message shows
        // and tempVal is reset to 0. In °F, 35.2 °C is 35.2 × 9 / 5 + 32 = 95.36, which is shown
        // as 95.4.
        prefs.edit().putInt("tempunit", 2).putInt("tempVal", 1)
                .putLong("timeChk", System.currentTimeMillis() - 180000).commit();
        CoolingTips tips = start();
        assertEquals("95.4", text(tips, R.id.TemTxt));
        assertEquals("°F", text(tips, R.id.unitTxt));
        assertEquals(tips.getString(R.string.cpuishot), text(tips, R.id.cpuhotTxt));
        assertEquals(0, prefs.getInt("tempVal", -1));

        // One minute back is inside the window, so with tempVal 1 the cool message shows.
        prefs.edit().putInt("tempVal", 1).putLong("timeChk", System.currentTimeMillis() - 60000).commit();
        tips = start();
        assertEquals(tips.getString(R.string.cpuiscool), text(tips, R.id.cpuhotTxt));
    }

    /** A left fling on the temperature area steps the stored colour theme and drops the hint. */
    @Test
    public void leftSwipeStepsColourTheme() {
        CoolingTips tips = start();
        // Set after start(); the purple theme expected below follows from this step value.
        CoolingTips.swipeThemeStep = 1;
        View tempLay = tips.findViewById(R.id.tempLay);
        long t = SystemClock.uptimeMillis();
        for (int i = 0; i <= 4; i++) {
            // Five events 20 ms apart: one down, three moves and an up. x goes 300, 250, 200, 150,
            // 100 at a fixed y of 50, which is a 200 px left fling in 80 ms.
            int action = i == 0 ? MotionEvent.ACTION_DOWN : i < 4 ? MotionEvent.ACTION_MOVE : MotionEvent.ACTION_UP;
            tempLay.dispatchTouchEvent(MotionEvent.obtain(t, t + i * 20, action, 300 - i * 50, 50, 0));
        }
        assertEquals("purple", prefs.getString("ColorSelection", null));
        assertEquals(View.GONE, tips.findViewById(R.id.swipeLeftLay).getVisibility());
    }

    /** Opens the settings popup and clicks an item of its list, in the popup's own window. */
    private static void clickMenuItem(CoolingTips tips, int position) {
        tips.findViewById(R.id.settingLay).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // WindowManagerGlobal keeps every added root view in mViews. The popup window is the most
        // recently added, so it is the last entry.
        List<View> roots = ReflectionHelpers.getField(WindowManagerGlobal.getInstance(), "mViews");
        ListView list = find(roots.get(roots.size() - 1));
        // The popup's own window is searched rather than the activity's, because the list is not
        // part of the activity's view tree.
        list.performItemClick(list.getChildAt(position), position, position);
    }

    private static ListView find(View view) {
        // Depth-first search that stops at the first ListView. It returns null if the tree holds
        // none, and the caller's click would then throw.
        ListView found = view instanceof ListView ? (ListView) view : null;
        for (int i = 0; found == null && view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            found = find(((ViewGroup) view).getChildAt(i));
        }
        return found;
    }

    /** The settings popup's first item opens Settings, its second the Smart Locker screen. */
    @Test
    public void menuOpensSettingsAndSmartLocker() {
        CoolingTips tips = start();
        clickMenuItem(tips, 0);
        // Settings replaces this screen, so the activity must also be finishing.
        assertEquals(Setting.class.getName(), next(tips));
        assertTrue(tips.isFinishing());

        tips = start();
        clickMenuItem(tips, 1);
        assertEquals(LockScreenON.class.getName(), next(tips));
        // 2 marks CoolingTips as the caller, which LockScreenON uses to send Back here.
        assertEquals(2, CoolingTips.lockerCaller);
    }

    /** "see more" opens Help for this caller, a promo row its store link, Detect stores the temperature and scans. */
    @Test
    public void seeMorePromoAndDetect() {
        CoolingTips tips = start();
        tips.findViewById(R.id.boosterPromote).performClick();
        // The promo opens a Play Store link. Reading that intent first means the next read returns
        // the Help intent.
        assertTrue(shadowOf(tips).getNextStartedActivity().getDataString().startsWith("https://play.google.com/"));
        tips.findViewById(R.id.causeOverHeatSeeMoreLay).performClick();
        Intent help = shadowOf(tips).getNextStartedActivity();
        assertEquals(Help.class.getName(), help.getComponent().getClassName());
        // 1 marks CoolingTips as the caller, and Help uses it to return here on Back.
        assertEquals(1, help.getIntExtra("checkPreviousSate", 0));

        tips = start();
        tips.findViewById(R.id.detectBtn).performClick();
        // Detect saves the current 35.2 °C reading before handing over to MainActivity.
        assertEquals(35.2f, prefs.getFloat("coolingTemp", 0), 0.001f);
        assertEquals(MainActivity.class.getName(), next(tips));
        assertTrue(tips.isFinishing());
    }

    /** Back once shows the toast and stays, Back twice leaves. */
    @Test
    public void backTwiceLeaves() {
        CoolingTips tips = start();
        // The first press only shows the toast. The second press, with no looper time passed in
        // between, finishes the activity.
        tips.onBackPressed();
        assertEquals(tips.getString(R.string.pressagain), ShadowToast.getTextOfLatestToast());
        assertFalse(tips.isFinishing());
        tips.onBackPressed();
        assertTrue(tips.isFinishing());
    }
}
