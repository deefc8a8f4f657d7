/*
 * Drives the SaverMode screen under Robolectric and checks that its item rows, profile radio
 * buttons, dialogs and ads change the device state the shadows expose: Wi-Fi, Bluetooth, ringer
 * mode, and the system brightness and screen-off-timeout settings. Each test first seeds that
 * state. It then builds the activity through setup(), so the resume pass reads the seeded values
 * into the icons. Finally it clicks views and asserts both the new device state and the icon
 * resource. The write-settings grant is on by default here, so tests that need it missing call
 * denyWriteSettings before start.
 */
package com.gallatia.phonemaster.cooler;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AppOpsManager;
import android.app.Application;
import android.app.Dialog;
import android.bluetooth.BluetoothAdapter;
import android.content.ContentResolver;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.media.AudioManager;
import android.net.wifi.WifiManager;
import android.os.Looper;
import android.os.Process;
import android.provider.Settings;
import android.support.v7.app.AlertDialog;
import android.view.View;
import android.widget.ImageView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
public class SaverModeTest {
    /**
     * Settings action the screen fires to ask for the grant; assertWriteSettingsOpened matches
     * each started intent against it.
     */
    private static final String WRITE_SETTINGS = "android.settings.action.MANAGE_WRITE_SETTINGS";

    /**
     * Handles to the services whose state the screen reads and changes, fetched in setUp so tests
     * can seed state before start and read it back after clicks.
     */
    private Application app;
    private AudioManager audio;
    private WifiManager wifi;
    private BluetoothAdapter bluetooth;

    @Before
    public void setUp() {
        app = RuntimeEnvironment.getApplication();
        audio = (AudioManager) app.getSystemService(Context.AUDIO_SERVICE);
        wifi = (WifiManager) app.getSystemService(Context.WIFI_SERVICE);
        bluetooth = BluetoothAdapter.getDefaultAdapter();
    }

    private SaverMode start() {
        // setup() runs create, start and resume, so the icons reflect whatever state the test
        // seeded before this call.
        return Robolectric.buildActivity(SaverMode.class).setup().get();
    }

    /** The grant is on by default here; the system screen's switch turns its app op off. */
    private void denyWriteSettings() {
        shadowOf((AppOpsManager) app.getSystemService(Context.APP_OPS_SERVICE)).setMode(
                AppOpsManager.OPSTR_WRITE_SETTINGS, Process.myUid(), app.getPackageName(), AppOpsManager.MODE_ERRORED);
    }

    private int system(String name) {
        // Reads a system setting with -1 as the default, so an unset key shows up as -1 instead of
        // throwing.
        return Settings.System.getInt(app.getContentResolver(), name, -1);
    }

    private void put(String name, int value) {
        Settings.System.putInt(app.getContentResolver(), name, value);
    }

    private static int icon(Activity activity, int id) {
        // Returns the drawable resource id the ImageView's drawable was created from, so icons are
        // compared by resource id.
        return shadowOf(((ImageView) activity.findViewById(id)).getDrawable()).getCreatedFromResId();
    }

    private static void click(Activity activity, int id) {
        activity.findViewById(id).performClick();
    }

    private static void assertWriteSettingsOpened(Activity activity) {
        // Takes the next started intent from the activity's queue; each call consumes one, so
        // repeated checks see successive launches.
        Intent intent = shadowOf(activity).getNextStartedActivity();
        assertEquals(WRITE_SETTINGS, intent.getAction());
        // The data URI must name this app's package so the settings screen opens the switch for
        // this app.
        assertEquals("package:com.gallatia.phonemaster.cooler", intent.getDataString());
    }

    /** With the grant each item switches its device setting and icon from the live state read on resume; Next opens Cooling Tips. */
    @Test
    public void togglesSwitchDeviceSettingsAndIcons() {
        // Seeds one known state per item before start; manual mode at brightness 100 maps to the
        // medium icon, and 120000 ms maps to the 2-minute icon.
        wifi.setWifiEnabled(false);
        bluetooth.enable();
        put(Settings.System.SCREEN_BRIGHTNESS_MODE, Settings.System.SCREEN_BRIGHTNESS_MODE_MANUAL);
        put(Settings.System.SCREEN_BRIGHTNESS, 100);
        put(Settings.System.SCREEN_OFF_TIMEOUT, 120000);
        audio.setRingerMode(AudioManager.RINGER_MODE_SILENT);
        SaverMode saver = start();
        assertEquals(R.drawable.wifi_off, icon(saver, R.id.wifiImg));
        assertEquals(R.drawable.bluetooth_on, icon(saver, R.id.bluetoothImg));
        assertEquals(R.drawable.bright_medium, icon(saver, R.id.brightnessImg));
        assertEquals(R.drawable.timeout_2m, icon(saver, R.id.timeOutImg));
        assertEquals(R.drawable.sound_off, icon(saver, R.id.soundImg));

        // Each click moves its item one step: Wi-Fi off to on, Bluetooth on to off, brightness 100
        // to 255, timeout 120000 to 180000 ms, ringer silent to normal.
        click(saver, R.id.WifiLay);
        assertTrue(wifi.isWifiEnabled());
        assertEquals(R.drawable.wifi_on, icon(saver, R.id.wifiImg));
        click(saver, R.id.bluetoothLay);
        assertFalse(bluetooth.isEnabled());
        assertEquals(R.drawable.bluetooth_off, icon(saver, R.id.bluetoothImg));
        click(saver, R.id.brightnessLay);
        assertEquals(255, system(Settings.System.SCREEN_BRIGHTNESS));
        assertEquals(R.drawable.bright_full, icon(saver, R.id.brightnessImg));
        click(saver, R.id.timeOutLay);
        assertEquals(180000, system(Settings.System.SCREEN_OFF_TIMEOUT));
        assertEquals(R.drawable.timeout_3m, icon(saver, R.id.timeOutImg));
        click(saver, R.id.soundLay);
        assertEquals(AudioManager.RINGER_MODE_NORMAL, audio.getRingerMode());
        assertEquals(R.drawable.sound_on, icon(saver, R.id.soundImg));

        // Advances the main looper by one second before checking Next, whose visibility is
        // asserted only after that time has run.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertEquals(View.VISIBLE, saver.findViewById(R.id.nextBtn).getVisibility());
        click(saver, R.id.nextBtn);
        assertEquals(CoolingTips.class.getName(), shadowOf(saver).getNextStartedActivity().getComponent().getClassName());
        // Next both launches Cooling Tips and finishes SaverMode.
        assertTrue(saver.isFinishing());
    }

    /** Brightness auto -> low -> medium -> full -> auto, timeout wraps 10 min -> 10 s, ringer silent -> normal -> vibrate. */
    @Test
    public void cyclesFollowTheirOrder() {
        // Starts from automatic brightness, the 600000 ms timeout and vibrate, so each cycle is
        // walked across its wrap point.
        put(Settings.System.SCREEN_BRIGHTNESS_MODE, Settings.System.SCREEN_BRIGHTNESS_MODE_AUTOMATIC);
        put(Settings.System.SCREEN_OFF_TIMEOUT, 600000);
        audio.setRingerMode(AudioManager.RINGER_MODE_VIBRATE);
        SaverMode saver = start();
        assertEquals(R.drawable.bright_auto, icon(saver, R.id.brightnessImg));
        // Three clicks from auto pass manual levels 35, 133 and 255 with the low, medium and full
        // icons, and the mode stays manual throughout.
        int[] levels = {35, 133, 255};
        int[] brightIcons = {R.drawable.bright_low, R.drawable.bright_medium, R.drawable.bright_full};
        for (int i = 0; i < levels.length; i++) {
            click(saver, R.id.brightnessLay);
            assertEquals(Settings.System.SCREEN_BRIGHTNESS_MODE_MANUAL, system(Settings.System.SCREEN_BRIGHTNESS_MODE));
            assertEquals(levels[i], system(Settings.System.SCREEN_BRIGHTNESS));
            assertEquals(brightIcons[i], icon(saver, R.id.brightnessImg));
        }
        // At the full level the activity's own window brightness is 0.99, checked within 0.001.
        assertEquals(0.99f, saver.getWindow().getAttributes().screenBrightness, 0.001f);
        // A fourth click returns to automatic mode and the auto icon.
        click(saver, R.id.brightnessLay);
        assertEquals(Settings.System.SCREEN_BRIGHTNESS_MODE_AUTOMATIC, system(Settings.System.SCREEN_BRIGHTNESS_MODE));
        assertEquals(R.drawable.bright_auto, icon(saver, R.id.brightnessImg));

        assertEquals(R.drawable.timeout_10m, icon(saver, R.id.timeOutImg));
        // One click past 600000 ms wraps to 10000 ms and the 10-second icon.
        click(saver, R.id.timeOutLay);
        assertEquals(10000, system(Settings.System.SCREEN_OFF_TIMEOUT));
        assertEquals(R.drawable.timeout_10s, icon(saver, R.id.timeOutImg));

        // From vibrate the ringer goes silent, then normal, then back to vibrate, each with its
        // own icon.
        int[] modes = {AudioManager.RINGER_MODE_SILENT, AudioManager.RINGER_MODE_NORMAL, AudioManager.RINGER_MODE_VIBRATE};
        int[] soundIcons = {R.drawable.sound_off, R.drawable.sound_on, R.drawable.vibration};
        for (int i = 0; i < modes.length; i++) {
            click(saver, R.id.soundLay);
            assertEquals(modes[i], audio.getRingerMode());
            assertEquals(soundIcons[i], icon(saver, R.id.soundImg));
        }
    }

    /** Without the grant a click only shows the dialog, whose OK opens the write-settings screen; Back opens Cooling Tips. */
    @Test
    public void withoutGrantClicksOfferTheGrantScreen() {
        // The grant is removed before start, so every click below finds it missing.
        denyWriteSettings();
        wifi.setWifiEnabled(false);
        bluetooth.enable();
        put(Settings.System.SCREEN_BRIGHTNESS_MODE, Settings.System.SCREEN_BRIGHTNESS_MODE_AUTOMATIC);
        put(Settings.System.SCREEN_OFF_TIMEOUT, 30000);
        audio.setRingerMode(AudioManager.RINGER_MODE_NORMAL);
        SaverMode saver = start();
        int[] items = {R.id.WifiLay, R.id.bluetoothLay, R.id.brightnessLay, R.id.timeOutLay, R.id.soundLay};
        // Each item click only shows a dialog, dismissed here so the next click's dialog is the
        // latest one.
        for (int item : items) {
            click(saver, item);
            Dialog dialog = ShadowDialog.getLatestDialog();
            assertTrue(dialog.isShowing());
            dialog.dismiss();
        }
        // None of the five settings moved, and the icons still show the seeded state.
        assertFalse(wifi.isWifiEnabled());
        assertTrue(bluetooth.isEnabled());
        assertEquals(Settings.System.SCREEN_BRIGHTNESS_MODE_AUTOMATIC, system(Settings.System.SCREEN_BRIGHTNESS_MODE));
        assertEquals(30000, system(Settings.System.SCREEN_OFF_TIMEOUT));
        assertEquals(AudioManager.RINGER_MODE_NORMAL, audio.getRingerMode());
        assertEquals(R.drawable.wifi_off, icon(saver, R.id.wifiImg));
        assertEquals(R.drawable.sound_on, icon(saver, R.id.soundImg));

        // Tapping the dialog's positive button and idling the looper lets its click handler launch
        // the write-settings screen.
        click(saver, R.id.timeOutLay);
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertWriteSettingsOpened(saver);

        // Back opens Cooling Tips instead of only finishing.
        saver.onBackPressed();
        assertEquals(CoolingTips.class.getName(), shadowOf(saver).getNextStartedActivity().getComponent().getClassName());
    }

    /** Power saving and max power saving apply their savings, turn bluetooth off and uncheck each other. */
    @Test
    public void profilesApplyTheirSavings() {
        bluetooth.enable();
        // Sync is turned on first so the max profile can be seen switching it off.
        ContentResolver.setMasterSyncAutomatically(true);
        SaverMode saver = start();
        View power = saver.findViewById(R.id.PowerRadioBtn);
        View max = saver.findViewById(R.id.MaxPowerRadioBtn);

        // Max power saving sets manual brightness 20, a 15000 ms timeout, master sync off and
        // Bluetooth off.
        max.performClick();
        assertEquals(Settings.System.SCREEN_BRIGHTNESS_MODE_MANUAL, system(Settings.System.SCREEN_BRIGHTNESS_MODE));
        assertEquals(20, system(Settings.System.SCREEN_BRIGHTNESS));
        assertEquals(15000, system(Settings.System.SCREEN_OFF_TIMEOUT));
        assertFalse(ContentResolver.getMasterSyncAutomatically());
        assertFalse(bluetooth.isEnabled());

        // Bluetooth is enabled again so the power profile is also seen switching it off.
        bluetooth.enable();
        // Power saving sets manual brightness 100, window brightness 0.4 and a 30000 ms timeout;
        // its radio becomes checked and the max radio unchecked.
        power.performClick();
        assertTrue(saver.powerRadioButton.isChecked());
        assertFalse(saver.maxPowerRadioButton.isChecked());
        assertEquals(Settings.System.SCREEN_BRIGHTNESS_MODE_MANUAL, system(Settings.System.SCREEN_BRIGHTNESS_MODE));
        assertEquals(100, system(Settings.System.SCREEN_BRIGHTNESS));
        assertEquals(0.4f, saver.getWindow().getAttributes().screenBrightness, 0.001f);
        assertEquals(30000, system(Settings.System.SCREEN_OFF_TIMEOUT));
        assertFalse(bluetooth.isEnabled());

        // Checking max again unchecks power, so the two radios exclude each other both ways.
        max.performClick();
        assertTrue(saver.maxPowerRadioButton.isChecked());
        assertFalse(saver.powerRadioButton.isChecked());
    }

    /** Without the grant each profile opens the write-settings screen and leaves the screen settings alone. */
    @Test
    public void profilesWithoutGrantOpenTheGrantScreen() {
        denyWriteSettings();
        // 60000 ms matches neither profile's timeout, so any write by a profile would show.
        put(Settings.System.SCREEN_OFF_TIMEOUT, 60000);
        SaverMode saver = start();
        // Each profile click opens the write-settings screen; the second assert consumes the
        // second launch.
        click(saver, R.id.PowerRadioBtn);
        assertWriteSettingsOpened(saver);
        click(saver, R.id.MaxPowerRadioBtn);
        assertWriteSettingsOpened(saver);
        assertEquals(60000, system(Settings.System.SCREEN_OFF_TIMEOUT));
    }

    /** SaverMode's ad listeners show its native and banner ads once they have loaded. */
    @Test
    public void adsShowOnceLoaded() {
        // Built with create() only; both ad views start GONE and become VISIBLE once the main
        // looper runs the queued load callbacks.
        SaverMode saver = Robolectric.buildActivity(SaverMode.class).create().get();
        assertEquals(View.GONE, saver.nativeAdView.getVisibility());
        assertEquals(View.GONE, saver.adView.getVisibility());
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(View.VISIBLE, saver.nativeAdView.getVisibility());
        assertEquals(View.VISIBLE, saver.adView.getVisibility());
    }
}
