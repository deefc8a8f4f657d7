/*
 * Drives the Setting screen under Robolectric. Tests click its rows and check the shared
 * preferences they write, the screens and dialogs they open, the repeating alarm scheduled for the
 * auto-detect threshold, and the unit shown in the threshold label. A fresh activity is set up
 * before each test. pickThreshold opens the auto-detect dialog, taps one row and requires the
 * dialog to close. opened clicks a row and returns the launch it caused.
 */
package com.gallatia.phonemaster.cooler;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlarmManager;
import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;
import android.view.View;
import android.widget.TextView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlarmManager;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class SettingTest {
    private final Application app = RuntimeEnvironment.getApplication();
    private final SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(app);
    private Setting setting;

    @Before
    public void start() {
        setting = Robolectric.buildActivity(Setting.class).setup().get();
    }

    private void click(int id) {
        setting.findViewById(id).performClick();
    }

    private String label() {
        return ((TextView) setting.findViewById(R.id.tempValTxt)).getText().toString();
    }

    private Intent opened(int id) {
        click(id);
        // Consumes the launch queued by this click, so each call sees only its own row's intent.
        return shadowOf(setting).getNextStartedActivity();
    }

    private void pickThreshold(int row) {
        click(R.id.autoDetectLay);
        Dialog dialog = ShadowDialog.getLatestDialog();
        dialog.findViewById(row).performClick();
        // Picking a row must close the dialog by itself.
        assertFalse(dialog.isShowing());
    }

    /** Sound, unit, colour and auto colour rows store their setting; the other rows open their screens. */
    @Test
    public void rowsStoreSettingsAndOpenScreens() {
        // The sound flag starts on, so the first click stores false and the second stores true.
        click(R.id.soundLay);
        assertFalse(prefs.getBoolean("soundchk", true));
        click(R.id.soundLay);
        assertTrue(prefs.getBoolean("soundchk", false));
        // The unit alternates: the first click stores 2, the second stores 1.
        click(R.id.temUnitlay);
        assertEquals(2, prefs.getInt("tempunit", 0));
        click(R.id.temUnitlay);
        assertEquals(1, prefs.getInt("tempunit", 0));
        click(R.id.selectColorLay);
        assertEquals(View.VISIBLE, setting.findViewById(R.id.MulticolorLay).getVisibility());
        click(R.id.greenColorLay);
        assertEquals("green", prefs.getString("ColorSelection", ""));
        assertEquals(View.VISIBLE, setting.findViewById(R.id.greenTickImg).getVisibility());
        click(R.id.selectColorLay);
        assertEquals(View.VISIBLE, setting.findViewById(R.id.MulticolorLay).getVisibility());
        // Auto colour change stores its flag under the same key Splash reads when stepping themes.
        click(R.id.autoColorChangeLay);
        assertTrue(prefs.getBoolean(AudioUtils.AUTO_COLOR_THEME_KEY, false));

        click(R.id.aboutuslay);
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
        assertEquals(Intent.ACTION_SEND, opened(R.id.feedbackLay).getAction());
        assertEquals(Intent.ACTION_VIEW, opened(R.id.RateUslay).getAction());
        assertEquals(Intent.ACTION_VIEW, opened(R.id.moreappsLay).getAction());
        assertEquals(IgnorList.class.getName(), opened(R.id.IgnorListLayout).getComponent().getClassName());
        Intent help = opened(R.id.HelpLay);
        assertEquals(Help.class.getName(), help.getComponent().getClassName());
        // Help is opened with checkPreviousSate set to 2.
        assertEquals(2, help.getIntExtra("checkPreviousSate", 0));
        assertEquals(LockScreenON.class.getName(), opened(R.id.smartLockerLay).getComponent().getClassName());
        // The smart locker row also sets CoolingTips.lockerCaller to 3, besides opening the lock
        // screen.
        assertEquals(3, CoolingTips.lockerCaller);
    }

    /** 38 in the auto-detect dialog turns auto-detect on with a 15-minute alarm; "none" turns it off. */
    @Test
    public void autoDetectSchedulesCheck() {
        // Choosing 38 stores the threshold, turns auto-detect on and schedules a fifteen-minute
        // repeating alarm whose pending intent broadcasts to NotificationReceiver.
        pickThreshold(R.id.temp38CLay);
        assertEquals(38, prefs.getInt("autoCoolTempVal", 0));
        assertTrue(prefs.getBoolean("autoDetectChk", false));
        ShadowAlarmManager.ScheduledAlarm alarm = shadowOf(app.getSystemService(AlarmManager.class)).getNextScheduledAlarm();
        assertEquals(AlarmManager.INTERVAL_FIFTEEN_MINUTES, alarm.getIntervalMs());
        assertTrue(shadowOf(alarm.operation).isBroadcastIntent());
        assertEquals(NotificationReceiver.class.getName(), shadowOf(alarm.operation).getSavedIntent().getComponent().getClassName());
        // The none row turns auto-detect off and shows "None" as the label.
        pickThreshold(R.id.tempNonCLay);
        assertFalse(prefs.getBoolean("autoDetectChk", true));
        assertEquals("None", label());
    }

    /** The threshold label follows the unit, 38 °C shows "38°C" or "100°F", in the dialog as well. */
    @Test
    public void thresholdLabelFollowsUnit() {
        pickThreshold(R.id.temp38CLay);
        assertEquals("38°C", label());
        click(R.id.temUnitlay);
        // Switching to °F converts the stored 38 as 38 × 9/5 + 32 = 100.4, shown as "100°F". The
        // dialog's label uses the same unit, and switching back restores "38°C".
        assertEquals("100°F", label());
        click(R.id.autoDetectLay);
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertEquals("100°F", ((TextView) dialog.findViewById(R.id.textView26)).getText().toString());
        click(R.id.temUnitlay);
        assertEquals("38°C", label());
    }
}
