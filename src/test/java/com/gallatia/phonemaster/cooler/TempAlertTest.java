/*
 * Checks the temperature alert chain under Robolectric. NotificationReceiver starts
 * TempStatusService, which reads the battery temperature from the sticky battery broadcast. When
 * auto-detect is on and the reading is above the stored threshold, the service posts notification
 * 1 showing the value in the chosen unit. Every test starts with auto-detect on at 35. check sends
 * a battery broadcast, runs one full service lifecycle and returns notification 1 as it then
 * stands. shown inflates the notification's remote views to read their text.
 */
package com.gallatia.phonemaster.cooler;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Intent;
import android.content.SharedPreferences;
import android.media.AudioManager;
import android.net.Uri;
import android.os.Looper;
import android.preference.PreferenceManager;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ServiceController;

@RunWith(RobolectricTestRunner.class)
public class TempAlertTest {
    private final Application app = RuntimeEnvironment.getApplication();
    private final SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(app);
    private final NotificationManager notifications = app.getSystemService(NotificationManager.class);

    @Before
    public void autoDetectAt35() {
        // Threshold 35 with auto-detect on is the state every test starts from.
        prefs.edit().putBoolean("autoDetectChk", true).putInt("autoCoolTempVal", 35).commit();
    }

    /** Runs the service with the battery at temperature (tenths of a degree); the notification it left. */
    private Notification check(int temperature) {
        // The broadcast is sticky, so the service can read it when it starts; 400 means 40.0
        // degrees.
        app.sendStickyBroadcast(new Intent(Intent.ACTION_BATTERY_CHANGED).putExtra("temperature", temperature));
        ServiceController<TempStatusService> service =
                Robolectric.buildService(TempStatusService.class).create().startCommand(0, 1);
        shadowOf(Looper.getMainLooper()).idle();
        service.destroy();
        return shadowOf(notifications).getNotification(1);
    }

    private String shown(Notification notification, int id) {
        // Inflates the RemoteViews into a throwaway parent so the displayed text can be read.
        View view = notification.contentView.apply(app, new FrameLayout(app));
        return ((TextView) view.findViewById(id)).getText().toString();
    }

    /** The alarm's receiver starts the service, which posts the temperature; a tap opens Splash. */
    @Test
    public void hotBatteryPostsNotification() {
        // The receiver is invoked directly, as the alarm would, and must start TempStatusService.
        new NotificationReceiver().onReceive(app, new Intent(app, NotificationReceiver.class));
        assertEquals(TempStatusService.class.getName(),
                shadowOf(app).getNextStartedService().getComponent().getClassName());

        Notification notification = check(400);
        assertEquals("40.0", shown(notification, R.id.tempText));
        assertEquals("°C", shown(notification, R.id.unitTxt));
        assertTrue(shadowOf(notification.contentIntent).isActivityIntent());
        assertEquals(Splash.class.getName(),
                shadowOf(notification.contentIntent).getSavedIntent().getComponent().getClassName());
        // Unit 2 converts 40.0 as 40 × 9/5 + 32 = 104.0 and shows °F.
        prefs.edit().putInt("tempunit", 2).commit();
        notification = check(400);
        assertEquals("104.0", shown(notification, R.id.tempText));
        assertEquals("°F", shown(notification, R.id.unitTxt));
    }

    /** Nothing is posted at or below the threshold, or with auto-detect off. */
    @Test
    public void noAlertWhenNotDue() {
        // 350 equals the threshold of 35 and 340 is below it, so neither posts.
        assertNull(check(350));
        assertNull(check(340));
        prefs.edit().putBoolean("autoDetectChk", false).commit();
        assertNull(check(400));
    }

    /** The alert sound is set only with "soundchk" on and the ringer normal. */
    @Test
    public void soundOnlyWhenAllowed() {
        // With sound on by default and the ringer normal, the notification uses the app's raw
        // notify resource; vibrate mode or soundchk off leaves no sound.
        assertEquals(Uri.parse("android.resource://com.gallatia.phonemaster.cooler/raw/notify"), check(400).sound);
        app.getSystemService(AudioManager.class).setRingerMode(AudioManager.RINGER_MODE_VIBRATE);
        assertNull(check(400).sound);
        app.getSystemService(AudioManager.class).setRingerMode(AudioManager.RINGER_MODE_NORMAL);
        prefs.edit().putBoolean("soundchk", false).commit();
        assertNull(check(400).sound);
    }
}
