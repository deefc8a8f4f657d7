/*
 * Covers the smart locker: the LockScreenON toggle screen, LockScreenService, which opens the lock
 * screen when the screen turns on, and LockerScreen. For LockerScreen it checks the battery
 * readout, the charge and discharge time estimates, swiping and flinging to close, the settings
 * menu and closing on an incoming call. Battery state is fed in as sticky ACTION_BATTERY_CHANGED
 * broadcasts, which arrive once the main looper idles. Gestures are built as timed MotionEvent
 * streams by drag. Shared preferences and the static CoolingTips.lockerCaller decide the on/off
 * state and where Back leads, and the tests set them directly.
 */
package com.gallatia.phonemaster.cooler;

import static com.gallatia.phonemaster.cooler.IgnorListTest.assertOpened;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.KeyguardManager;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.location.LocationManager;
import android.media.AudioManager;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.BatteryManager;
import android.os.Looper;
import android.os.SystemClock;
import android.preference.PreferenceManager;
import android.telephony.PhoneStateListener;
import android.telephony.TelephonyManager;
import android.view.MotionEvent;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ListView;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.android.controller.ServiceController;

import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
public class LockScreenTest {
    private final Application app = RuntimeEnvironment.getApplication();
    private final SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(app);
    /**
     * Set by open() or by a test; text, icon and timeLeft all read from it.
     */
    private LockerScreen locker;

    private static void idle(long ms) {
        // With Robolectric's paused looper this moves the clock forward as well as running the
        // tasks that fall due.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms));
    }

    private void open() {
        locker = Robolectric.buildActivity(LockerScreen.class).setup().get();
    }

    /** One event each 5 ms: Robolectric's pooled VelocityTracker reuses 20 old samples. */
    private static void drag(View view, float fromX, float toX, long ms) {
        long t0 = SystemClock.uptimeMillis();
        view.dispatchTouchEvent(MotionEvent.obtain(t0, t0, MotionEvent.ACTION_DOWN, fromX, 200, 0));
        // Moves are spread evenly between fromX and toX. If ms is not a multiple of 5, the last
        // move falls short of ms and the up jumps straight to toX.
        for (long t = 5; t <= ms; t += 5) {
            view.dispatchTouchEvent(MotionEvent.obtain(t0, t0 + t, MotionEvent.ACTION_MOVE, fromX + (toX - fromX) * t / ms, 200, 0));
        }
        view.dispatchTouchEvent(MotionEvent.obtain(t0, t0 + ms, MotionEvent.ACTION_UP, toX, 200, 0));
        // Moves the clock past the drag, so the next drag's t0 comes after these events instead of
        // overlapping them.
        idle(ms);
    }

    private void battery(int level, int plugged, int status) {
        // Temperature is in tenths of a degree, so 400 shows as 40, and the voltage is always
        // 4100. idle(0) then delivers the sticky broadcast to the lock screen's receiver.
        app.sendStickyBroadcast(new Intent(Intent.ACTION_BATTERY_CHANGED).putExtra("level", level)
                .putExtra("temperature", 400).putExtra("plugged", plugged).putExtra("status", status).putExtra("voltage", 4100));
        idle(0);
    }

    private String text(int id) {
        return ((TextView) locker.findViewById(id)).getText().toString();
    }

    private int icon() {
        // Returns the drawable resource id the charger icon was created from, so tests can compare
        // it with R.drawable ids.
        return shadowOf(locker.findViewById(R.id.chargingStatusImg).getBackground()).getCreatedFromResId();
    }

    private String timeLeft() {
        String shown = "";
        for (int id : new int[] {R.id.timeleft, R.id.tvremaininghour, R.id.remainingHour2, R.id.remainMinuts,
                R.id.remainMinuts2, R.id.mainBatteryFullTxt}) {
            // Hidden views add nothing, so fields the screen hides leave no trace: 60 minutes to
            // full reads as Time to full charge 1 h.
            shown += locker.findViewById(id).getVisibility() == View.VISIBLE ? " " + text(id) : "";
        }
        return shown.trim();
    }

    /** The row turns the locker off (preference, service stopped) and on; Back routes by lockerCaller. */
    @Test
    public void smartLockerScreen() {
        LockScreenON screen = Robolectric.buildActivity(LockScreenON.class).setup().get();
        // Checked although no smartLocker preference is stored, so the locker counts as on by
        // default.
        assertTrue(((CheckBox) screen.findViewById(R.id.smartLockerChk)).isChecked());
        screen.findViewById(R.id.smartLockerLay).performClick();
        assertFalse(prefs.getBoolean("smartLocker", true));
        assertEquals(LockScreenService.class.getName(), shadowOf(app).getNextStoppedService().getComponent().getClassName());
        screen.findViewById(R.id.smartLockerLay).performClick();
        assertTrue(prefs.getBoolean("smartLocker", false));
        assertEquals(LockScreenService.class.getName(), shadowOf(app).getNextStartedService().getComponent().getClassName());
        // lockerCaller is static and this class never resets it, so each branch sets it: 2 sends
        // Back to CoolingTips, 3 to Setting.
        CoolingTips.lockerCaller = 2;
        screen.onBackPressed();
        assertOpened(screen, CoolingTips.class);
        CoolingTips.lockerCaller = 3;
        // A new screen is needed because the previous one finished.
        screen = Robolectric.buildActivity(LockScreenON.class).setup().get();
        screen.findViewById(R.id.backlayLock).performClick();
        assertOpened(screen, Setting.class);
    }

    /** Screen-on opens the lock screen with the battery level, temperature and charger; stopping restores the keyguard. */
    @Test
    public void screenOnOpensLockerWithBattery() {
        // Only created, not started, which is already enough for the screen-on broadcast below to
        // start LockerScreen.
        ServiceController<LockScreenService> service = Robolectric.buildService(LockScreenService.class).create();
        app.sendBroadcast(new Intent(Intent.ACTION_SCREEN_ON));
        idle(0);
        Intent started = shadowOf(app).getNextStartedActivity();
        assertEquals(LockerScreen.class.getName(), started.getComponent().getClassName());
        // Built from the intent the service sent, as the system would launch it.
        locker = Robolectric.buildActivity(LockerScreen.class, started).setup().get();
        battery(50, BatteryManager.BATTERY_PLUGGED_USB, BatteryManager.BATTERY_STATUS_CHARGING);
        assertEquals("50%", text(R.id.batteryPercentageTxt));
        assertEquals("40C°", text(R.id.tempPercentageTxt));
        assertEquals(R.drawable.usb, icon());
        // A lock made here reports the keyguard state the service left: disabled while the service
        // runs, enabled again once it is destroyed.
        KeyguardManager.KeyguardLock keyguard = app.getSystemService(KeyguardManager.class).newKeyguardLock("test");
        assertFalse(shadowOf(keyguard).isEnabled());
        service.destroy();
        assertTrue(shadowOf(keyguard).isEnabled());
    }

    /** Charging, 1.5 min per missing percent, in h and min as the level rises; icons for AC and none. */
    @Test
    public void chargingTimeAndChargerIcon() {
        open();
        battery(50, BatteryManager.BATTERY_PLUGGED_AC, BatteryManager.BATTERY_STATUS_CHARGING);
        assertEquals(R.drawable.current, icon());
        // At 50%, 50 missing percent at 1.5 min each is 75 min, shown as 1 h 15 min. At 60%, 40 ×
        // 1.5 = 60 min is exactly 1 h, and at 80%, 20 × 1.5 = 30 min.
        assertEquals("Time to full charge 1 h 15 min", timeLeft());
        battery(60, BatteryManager.BATTERY_PLUGGED_AC, BatteryManager.BATTERY_STATUS_CHARGING);
        assertEquals("Time to full charge 1 h", timeLeft());
        battery(80, BatteryManager.BATTERY_PLUGGED_AC, BatteryManager.BATTERY_STATUS_CHARGING);
        assertEquals("Time to full charge 30 min", timeLeft());
        // A full status replaces the estimate with the full message.
        battery(100, BatteryManager.BATTERY_PLUGGED_AC, BatteryManager.BATTERY_STATUS_FULL);
        assertEquals("Battery is full", timeLeft());
        // Plugged 0 means no charger, which shows the plain battery icon.
        battery(100, 0, BatteryManager.BATTERY_STATUS_DISCHARGING);
        assertEquals(R.drawable.battery, icon());
    }

    /** On battery the time left follows the level bands (>20, 16-20, 11-15, 6-10, <=5), in whole hours and minutes. */
    @Test
    public void timeLeftFollowsLevelBands() {
        // Nothing that adjusts the estimate is on: no network, gps or ringer (wifi on adds nothing).
        shadowOf(app.getSystemService(ConnectivityManager.class).getActiveNetworkInfo())
                .setConnectionStatus(NetworkInfo.State.DISCONNECTED);
        shadowOf(app.getSystemService(LocationManager.class)).setProviderEnabled(LocationManager.GPS_PROVIDER, false);
        app.getSystemService(AudioManager.class).setRingerMode(AudioManager.RINGER_MODE_SILENT);
        open();
        // Each entry is level:expected time. Levels 50, 20, 15, 8 and 5 fall in turn into the
        // bands >20, 16-20, 11-15, 6-10 and <=5. The strings hold only while every adjusting
        // setting above stays off.
        String[] shown = {"50:11 h 25 min", "20:1 h 57 min", "15:1 h 39 min", "8:0 h 30 min", "5:0 h 15 min"};
        for (String band : shown) {
            // Plugged 0 with a discharging status selects the time-remaining estimate instead of
            // the charge time.
            battery(Integer.parseInt(band.split(":")[0]), 0, BatteryManager.BATTERY_STATUS_DISCHARGING);
            assertEquals("Time remaining " + band.split(":")[1], timeLeft());
        }
    }

    /** A drag from the left edge past half the width closes the lock screen; a short one springs back. */
    @Test
    public void dragPastHalfCloses() {
        open();
        // A third of the width stays short of half, so the screen springs back. Width / (4/3),
        // three quarters of it, passes half and closes the screen.
        dragAndSettle(locker.getWindow().getDecorView(), 3);
        assertFalse(locker.isFinishing());
        dragAndSettle(locker.getWindow().getDecorView(), 4 / 3f);
        assertTrue(locker.isFinishing());
    }

    /** Drags from the left edge over 1/part of the width, then draws, which lets SwipeBackLayout settle. */
    private static void dragAndSettle(View decor, float part) {
        drag(decor, 5, 5 + decor.getWidth() / part, 600);
        // A full second of looper time lets the release movement run out before the frame is
        // drawn.
        idle(1000);
        decor.draw(new Canvas(Bitmap.createBitmap(decor.getWidth(), decor.getHeight(), Bitmap.Config.ARGB_8888)));
        idle(0);
    }

    /** A right fling over 100 px at over 100 px/s closes the lock screen; shorter, slower or left ones don't. */
    @Test
    public void rightFlingCloses() {
        open();
        View swipe = locker.findViewById(R.id.mainSwipeLay);
        // 80 px in 50 ms is fast but under 100 px. 150 px over 1800 ms is far enough but only
        // about 83 px/s. 250 to 50 goes left. None of the three closes.
        drag(swipe, 50, 130, 50);
        drag(swipe, 50, 200, 1800);
        drag(swipe, 250, 50, 100);
        assertFalse(locker.isFinishing());
        // 200 px to the right in 100 ms is 2000 px/s, which passes both limits.
        drag(swipe, 50, 250, 100);
        assertTrue(locker.isFinishing());
    }

    /** The menu item turns the locker off; a ringing call closes the lock screen, which then stops listening. */
    @Test
    public void menuTurnsLockerOffAndCallCloses() {
        ActivityController<LockerScreen> controller = Robolectric.buildActivity(LockerScreen.class).setup();
        locker = controller.get();
        locker.findViewById(R.id.settingLay).performClick();
        idle(0);
        // Here the popup's content view is the ListView itself, so no search through the windows
        // is needed.
        ListView items = (ListView) shadowOf(app).getLatestPopupWindow().getContentView();
        // getView builds a fresh row for position 0 to pass as the clicked view.
        items.performItemClick(items.getAdapter().getView(0, null, items), 0, 0);
        assertFalse(prefs.getBoolean("smartLocker", true));
        assertEquals(LockScreenService.class.getName(), shadowOf(app).getNextStoppedService().getComponent().getClassName());
        // Turning the locker off stops the service but leaves this lock screen open.
        assertFalse(locker.isFinishing());
        // Ringing reaches the screen's phone state listener once the looper idles, and the screen
        // finishes.
        shadowOf(app.getSystemService(TelephonyManager.class)).setCallState(TelephonyManager.CALL_STATE_RINGING);
        idle(0);
        assertTrue(locker.isFinishing());
        controller.destroy();
        TelephonyManager phone = app.getSystemService(TelephonyManager.class);
        // LISTEN_NONE after destroy shows that the screen has removed its phone state listener.
        assertEquals(PhoneStateListener.LISTEN_NONE, shadowOf(phone).getEventFlags());
    }
}
