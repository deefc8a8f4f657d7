/*
 * Static helpers used across the app. They read or switch system services (ringer, Wi-Fi,
 * Bluetooth, sync, brightness, screen timeout) and keep a static list of launchable packages. The
 * process scan uses matchProcess to filter running processes against that list. The saver
 * listeners combine applyBasicSaving, setAutoSyncEnabled and the two screen profiles. The writes
 * to Settings.System need the write-settings grant on API 23 and above, which the callers check
 * first.
 */
package com.gallatia.phonemaster.cooler;

import android.app.Activity;
import android.bluetooth.BluetoothAdapter;
import android.content.ContentResolver;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.location.LocationManager;
import android.media.AudioManager;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.wifi.WifiManager;
import android.provider.Settings;
import android.view.Window;
import android.view.WindowManager;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

/**
 * Static helpers over the system settings and services that the saver, scan and locker screens
 * read or switch, plus the shared preference keys.
 */
public class AudioUtils {
    public static final String AUTO_COLOR_THEME_KEY = "autoColorTheme";
    public static final String LAST_THEME_KEY = "lastTheme";
    public static final String DISABLE_SWIPE_KEY = "disableSwipe";

    // Minutes taken off the locker's running-time estimate for the screen and CPU: both high and
    // low at 20% and above, each paired figure twice between 10% and 19%.
    public static final double baseDrainHigh = 10.0D;
    public static final double baseDrainLow = 5.0D;
    public static final double pairedDrainA = 2.0D;
    public static final double pairedDrainB = 1.0D;

    /**
     * Apps the user can launch, one entry per launcher activity, filled by loadKnownPackages.
     */
    public static ArrayList<RunningAppInfo> knownPackages = new ArrayList<RunningAppInfo>();

    /**
     * Must run before matchProcess, which treats any package missing from knownPackages as
     * non-launchable.
     */
    public static void loadKnownPackages(Context context) {
        // Clearing first lets repeated calls refresh the list instead of growing it.
        knownPackages.clear();
        Intent intent = new Intent(Intent.ACTION_MAIN, null);
        intent.addCategory(Intent.CATEGORY_LAUNCHER);
        List<ResolveInfo> launchables = context.getPackageManager().queryIntentActivities(intent, 0);
        // A package with two launcher activities gets two entries; matchPackage only checks
        // presence, so the duplicate is harmless.
        for (ResolveInfo resolveInfo : launchables) {
            RunningAppInfo runningAppInfo = new RunningAppInfo();
            runningAppInfo.setPackageName(resolveInfo.activityInfo.packageName);
            knownPackages.add(runningAppInfo);
        }
    }

    /**
     * Returns 1 when an entry of the list has the package name, else 0.
     */
    public static int matchPackage(List<RunningAppInfo> list, String packageName) {
        // A null packageName throws on the first entry; an entry whose name is null simply never
        // matches.
        for (RunningAppInfo runningAppInfo : list) {
            if (packageName.equals(runningAppInfo.getPackageName())) {
                return 1;
            }
        }
        return 0;
    }

    /**
     * Returns 1 when the name is a known package that the list does not hold yet, so an app that
     * runs several services gives one row.
     */
    public static int matchProcess(List<RunningAppInfo> list, String packageName) {
        // Needs both checks. For example, the first running service of a launchable package
        // returns 1; once that row is in list, a second service of the same package returns 0.
        if (matchPackage(knownPackages, packageName) == 1 && matchPackage(list, packageName) == 0) {
            return 1;
        }
        return 0;
    }

    /**
     * The size is in kB, e.g. 850 gives "850 KB" and 12595 gives "12.3 MB".
     */
    public static String formatSize(int size) {
        // The boundary is inclusive: 1024 gives "1.0 MB" and 1023 gives "1023 KB". Locale.US keeps
        // a point as the decimal separator on every device locale.
        if (size >= 1024) {
            return String.format(Locale.US, "%.1f MB", size / 1024f);
        }
        return size + " KB";
    }

    public static float toFahrenheit(float celsius) {
        // For example, 30 gives 30 * 9 / 5 + 32 = 86.0; the float operand keeps the division
        // exact.
        return celsius * 9 / 5 + 32;
    }

    /**
     * Splits "11.67" into "11" and "67"; a value without a point gives one part.
     */
    public static String[] splitDecimal(String value) {
        // split takes a regular expression, so the point is escaped; an unescaped "." would match
        // every character and leave no parts.
        return value.split("\\.");
    }

    public static AudioManager getAudioManager(Context context) {
        return (AudioManager) context.getSystemService(Context.AUDIO_SERVICE);
    }

    public static void setSilentMode(Context context) {
        getAudioManager(context).setRingerMode(AudioManager.RINGER_MODE_SILENT);
    }

    public static void setNormalMode(Context context) {
        getAudioManager(context).setRingerMode(AudioManager.RINGER_MODE_NORMAL);
    }

    public static void setVibrateMode(Context context) {
        getAudioManager(context).setRingerMode(AudioManager.RINGER_MODE_VIBRATE);
    }

    /**
     * One of WifiManager's WIFI_STATE_* values; 1 is WIFI_STATE_DISABLED.
     */
    public static int getWifiState(Context context) {
        return ((WifiManager) context.getApplicationContext().getSystemService(Context.WIFI_SERVICE)).getWifiState();
    }

    public static void setWifiEnabled(Context context, boolean enabled) {
        ((WifiManager) context.getApplicationContext().getSystemService(Context.WIFI_SERVICE)).setWifiEnabled(enabled);
    }

    public static NetworkInfo getWifiNetworkInfo(Context context) {
        return ((ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE)).getNetworkInfo(ConnectivityManager.TYPE_WIFI);
    }

    public static NetworkInfo getActiveNetworkInfo(Context context) {
        return ((ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE)).getActiveNetworkInfo();
    }

    public static BluetoothAdapter getBluetoothAdapter() {
        return BluetoothAdapter.getDefaultAdapter();
    }

    public static void enableBluetooth() {
        getBluetoothAdapter().enable();
    }

    public static void disableBluetooth() {
        getBluetoothAdapter().disable();
    }

    public static LocationManager getLocationManager(Context context) {
        return (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
    }

    public static boolean isMobileDataEnabled(Context context) {
        // A missing "mobile_data" entry counts as 0, so it reads as disabled.
        return Settings.Global.getInt(context.getContentResolver(), "mobile_data", 0) == 1;
    }

    public static boolean isAutoSyncEnabled(Context context) {
        // Reads the device-wide master sync flag; context is not used.
        return ContentResolver.getMasterSyncAutomatically();
    }

    /**
     * 1 is SCREEN_BRIGHTNESS_MODE_AUTOMATIC, 0 manual.
     */
    public static int getBrightnessMode(Context context) {
        return Settings.System.getInt(context.getContentResolver(), Settings.System.SCREEN_BRIGHTNESS_MODE,
                Settings.System.SCREEN_BRIGHTNESS_MODE_MANUAL);
    }

    public static void setManualBrightnessMode(Context context) {
        Settings.System.putInt(context.getContentResolver(), Settings.System.SCREEN_BRIGHTNESS_MODE,
                Settings.System.SCREEN_BRIGHTNESS_MODE_MANUAL);
    }

    public static void setAutoBrightnessMode(Context context) {
        Settings.System.putInt(context.getContentResolver(), Settings.System.SCREEN_BRIGHTNESS_MODE,
                Settings.System.SCREEN_BRIGHTNESS_MODE_AUTOMATIC);
    }

    /**
     * The system value, 0–255 (102 is the platform default when none is stored).
     */
    public static int getBrightness(Context context) {
        return Settings.System.getInt(context.getContentResolver(), Settings.System.SCREEN_BRIGHTNESS, 102);
    }

    /**
     * Writes the 0–255 system value; an Activity's own window also takes the 0–1 fraction at once.
     */
    public static void setBrightness(int value, float fraction, Context context) {
        // On API 23 and above this write needs the write-settings grant. The saver listeners check
        // canWrite before they reach here.
        Settings.System.putInt(context.getContentResolver(), Settings.System.SCREEN_BRIGHTNESS, value);
        if (context instanceof Activity) {
            Window window = ((Activity) context).getWindow();
            WindowManager.LayoutParams layoutParams = window.getAttributes();
            // Sets this window's own brightness, so the change shows at once without waiting for
            // the system value.
            layoutParams.screenBrightness = fraction;
            window.setAttributes(layoutParams);
        }
    }

    /**
     * In milliseconds (60000 is the platform default when none is stored).
     */
    public static int getScreenTimeout(Context context) {
        return Settings.System.getInt(context.getContentResolver(), Settings.System.SCREEN_OFF_TIMEOUT, 60000);
    }

    public static void setScreenTimeout(int millis, Context context) {
        Settings.System.putInt(context.getContentResolver(), Settings.System.SCREEN_OFF_TIMEOUT, millis);
    }

    /**
     * Shared by both profiles: bluetooth off.
     */
    public static void applyBasicSaving() {
        disableBluetooth();
    }

    /**
     * Turns auto-sync on or off.
     */
    public static void setAutoSyncEnabled(boolean enabled) {
        ContentResolver.setMasterSyncAutomatically(enabled);
    }

    /**
     * Max power saving: manual brightness at the given level and a 15 s screen timeout.
     */
    public static void applyScreenSettings(int brightness, float fraction, Context context) {
        // Switching to manual mode first means the stored level is not replaced by automatic
        // adjustment.
        setManualBrightnessMode(context);
        setBrightness(brightness, fraction, context);
        // 15000 ms is 15 seconds. With the call from SaverMaxPowerSavingListener, brightness 20 of
        // 255 is paired with a window fraction of 0.1.
        setScreenTimeout(15000, context);
    }

    /**
     * Power saving: manual brightness at 100 (0.4 of the window) and a 30 s screen timeout.
     */
    public static void applyPowerSaving(Context context) {
        setManualBrightnessMode(context);
        // 100 of 255 is about 0.39, so the window fraction of 0.4 matches the stored level
        // closely.
        setBrightness(100, 0.4f, context);
        setScreenTimeout(30000, context);
    }
}
