/*
 * Shows a full-screen status panel over the lock screen, themed from the "ColorSelection"
 * preference, with the date, the time, a used-memory percentage, an animation and a native ad.
 * onCreate does all the setup in a fixed order. Window features and the theme come first, before
 * the layout is inflated. Then come the view lookups, the colours, the listeners, the battery
 * receiver and the keyguard window flags. Memory figures come from /proc/meminfo and
 * ActivityManager, and getTotalMemory also stores totalMemoryMb, which onCreate later divides by.
 * The battery receiver and the call-state listener registered in onCreate are removed in
 * onDestroy, so the two methods must stay paired.
 */
package com.gallatia.phonemaster.cooler;

import android.app.ActivityManager;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.graphics.drawable.AnimationDrawable;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.telephony.PhoneStateListener;
import android.telephony.TelephonyManager;
import android.text.format.DateFormat;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.NativeExpressAdView;

import java.io.BufferedReader;
import java.io.FileReader;
import java.io.IOException;
import java.util.Calendar;
import java.util.Date;

public class LockerScreen extends SwipeBackActivity {
    float voltage;
    private RelativeLayout mainSwipeLayout;
    int batteryPercent;
    int rawTemperature;
    private ProgressBar cpuProgress;
    ProgressBar batteryProgress;
    private ProgressBar tempProgress;
    private TextView cpuPercentageText;
    TextView batteryPercentageText;
    TextView tempPercentageText;
    TextView remainingHourText;
    TextView remainingMinuteText;
    TextView remainingHourText2;
    TextView remainingMinuteText2;
    TextView timeLeftText;
    TextView batteryFullText;
    ImageView chargingStatusImage;
    RelativeLayout settingLayout;
    int temperatureCelsius;
    private int totalMemoryMb;
    private TextView dateText;
    private TextView timeText;
    private ImageView animImage;

    /**
     * Formats the current time on a 12-hour clock with an AM/PM marker, for example "09:05 PM".
     */
    private String formatTime() {
        return (String) DateFormat.format("hh:mm aaa", Calendar.getInstance().getTime());
    }


    // Reads the total RAM in MB from the first line of /proc/meminfo
    public long getTotalMemory() {
        // Stays -1 when /proc/meminfo cannot be opened or read, because the IOException is caught
        // and ignored.
        long totalMemory = -1;
        try {
            FileReader fstream = new FileReader("/proc/meminfo");
            BufferedReader in = new BufferedReader(fstream, 8192);
            String memLine = in.readLine();
            for (String str : memLine.split("\\s+")) {

            }
            // Worked example: a first line of "MemTotal:  3000000 kB" split on whitespace gives
            // token 1 as "3000000", and 3000000 / 1024 gives 2929 MB by integer division.
            int memory = Integer.valueOf(memLine.split("\\s+")[1]);
            // Stored in the field as well as returned, because onCreate divides by totalMemoryMb
            // rather than by the return value.
            totalMemoryMb = memory / 1024;
            in.close();
            totalMemory = totalMemoryMb;
        } catch (IOException e) {
        }
        return totalMemory;
    }

    private long availableMemoryMb;

    public long getAvailableMemory() {
        ActivityManager.MemoryInfo outinfo = new ActivityManager.MemoryInfo();
        ActivityManager activityManager = (ActivityManager) this.
                getSystemService(ACTIVITY_SERVICE);
        activityManager.getMemoryInfo(outinfo);
        // availMem is in bytes, and dividing by 1048576 (1024 * 1024) gives whole MB, so
        // 1258291200 bytes becomes 1200.
        availableMemoryMb = outinfo.availMem / 1048576L;
        return availableMemoryMb;
    }

    ;
    double minutesLeft, minutesPerHour, minutesPerPercent, missingPercent;
    int minutesLeftOver, minutesPart;
    int batteryLevel;
    Context context2;
    SharedPreferences prefs2;
    SharedPreferences.Editor prefsEditor2;
    /**
     * Built with this activity. It is registered in onCreate and unregistered in onDestroy on the
     * same context, so both calls must see this same instance.
     */
    public BroadcastReceiver batteryReceiver = new BatteryInfoReceiver(this);
    private float usedMemory;
    private float usedPercent;
    CallStateListener lockerListener;

    NativeExpressAdView adView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        context2 = LockerScreen.this;

        prefs2 = PreferenceManager
                .getDefaultSharedPreferences(context2);
        prefsEditor2 = prefs2.edit();

        // requestWindowFeature must run before setContentView, which throws if it comes later, so
        // the title removal and the fullscreen flags are set first.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        // "blue" is used when no colour has been saved yet.
        String colorSelection = prefs2.getString("ColorSelection", "blue");
        // An empty stored value skips the theme choice, which leaves the activity's declared
        // theme. The same test further down also skips the background colouring.
        if (colorSelection.equals("") || colorSelection == null) {

        } else {
            // setTheme has to be called before setContentView inflates the layout, or the views
            // are built with the old theme. Matching ignores case. The stored key "cayn" selects
            // the cyan style, and any unknown value falls back to AppTheme.
            if (colorSelection.equalsIgnoreCase("purple")) {
                context2
                        .setTheme(R.style.AppThemepurple);

            } else if (colorSelection.equalsIgnoreCase("blue")) {
                // Blue
                context2
                        .setTheme(R.style.AppTheme);
            } else if (colorSelection.equalsIgnoreCase("brown")) {
                context2
                        .setTheme(R.style.AppThemebrown);
            } else if (colorSelection.equalsIgnoreCase("cayn")) {
                context2
                        .setTheme(R.style.AppThemecyan);
            } else if (colorSelection.equalsIgnoreCase("green")) {
                context2
                        .setTheme(R.style.AppThemegreen);
            } else if (colorSelection.equalsIgnoreCase("amber")) {
                context2
                        .setTheme(R.style.AppThemeAmber);
            } else if (colorSelection.equalsIgnoreCase("pink")) {
                context2
                        .setTheme(R.style.AppThemePink);
            } else if (colorSelection.equalsIgnoreCase("lightgreen")) {
                context2
                        .setTheme(R.style.AppThemeLightGreen);
            } else if (colorSelection.equalsIgnoreCase("grey")) {
                context2
                        .setTheme(R.style.AppThemeGrey);
            } else if (colorSelection.equalsIgnoreCase("bluegrey")) {
                context2
                        .setTheme(R.style.AppThemeBlueGrey);
            } else {
                // Default = blue
                context2
                        .setTheme(R.style.AppTheme);
            }
        }
        // Inflated only after the theme above has been applied.
        setContentView(R.layout.activity_locker_screen);
        setDragEdge(DragEdge.LEFT, context2);
        settingLayout = (RelativeLayout) findViewById(R.id.settingLay);
        mainSwipeLayout = (RelativeLayout) findViewById(R.id.mainSwipeLay);


        cpuProgress = (ProgressBar) findViewById(R.id.progressWheelCpu);
        batteryProgress = (ProgressBar) findViewById(R.id.progressWheelBattery);
        tempProgress = (ProgressBar) findViewById(R.id.progressWheelTemp);
        cpuPercentageText = (TextView) findViewById(R.id.cpuPercentageTxt);
        batteryPercentageText = (TextView) findViewById(R.id.batteryPercentageTxt);
        tempPercentageText = (TextView) findViewById(R.id.tempPercentageTxt);
        remainingHourText = (TextView) findViewById(R.id.tvremaininghour);
        remainingMinuteText = (TextView) findViewById(R.id.remainMinuts);
        remainingHourText2 = (TextView) findViewById(R.id.remainingHour2);
        remainingMinuteText2 = (TextView) findViewById(R.id.remainMinuts2);
        timeLeftText = (TextView) findViewById(R.id.timeleft);
        batteryFullText = (TextView) findViewById(R.id.mainBatteryFullTxt);
        dateText = (TextView) findViewById(R.id.dateTxt);
        timeText = (TextView) findViewById(R.id.timeTxt);

        // Every text view gets the one shared typeface held in AppAnaylatics.typeface.
        cpuPercentageText.setTypeface(AppAnaylatics.typeface);
        batteryPercentageText.setTypeface(AppAnaylatics.typeface);
        tempPercentageText.setTypeface(AppAnaylatics.typeface);
        remainingHourText.setTypeface(AppAnaylatics.typeface);
        remainingMinuteText.setTypeface(AppAnaylatics.typeface);
        remainingHourText2.setTypeface(AppAnaylatics.typeface);
        remainingMinuteText2.setTypeface(AppAnaylatics.typeface);
        timeLeftText.setTypeface(AppAnaylatics.typeface);
        batteryFullText.setTypeface(AppAnaylatics.typeface);
        dateText.setTypeface(AppAnaylatics.typeface);
        timeText.setTypeface(AppAnaylatics.typeface);
        adView = (NativeExpressAdView) findViewById(R.id.NativeLarge);
        // The native ad is requested once here with a plain AdRequest, and its load events go to
        // AdLoadedListener.
        adView.setAdListener(new AdLoadedListener(this));
        AdRequest mAdRequest2 = new AdRequest.Builder().build();
        adView.loadAd(mAdRequest2);

        chargingStatusImage = (ImageView) findViewById(R.id.chargingStatusImg);
        animImage = (ImageView) findViewById(R.id.animImg);
        // The layout must give this image an AnimationDrawable background, or the cast throws
        // ClassCastException. start() then plays its frames.
        final AnimationDrawable drawable = (AnimationDrawable) animImage
                .getBackground();
        drawable.start();
        // Uses the same keys as the theme switch above, so a new colour must be added to both.
        // settingLayout gets the matching ripple drawable and mainSwipeLayout the matching solid
        // colour, with blue as the fallback.
        if (colorSelection.equals("") || colorSelection == null) {

        } else {
            if (colorSelection.equalsIgnoreCase("purple")) {
                settingLayout.setBackgroundResource(R.drawable.ripple_effect_about_purple);
                mainSwipeLayout.setBackgroundColor(context2.getResources().getColor(R.color.purple));
            } else if (colorSelection.equalsIgnoreCase("blue")) {
                settingLayout.setBackgroundResource(R.drawable.ripple_effect_about);
                mainSwipeLayout.setBackgroundColor(context2.getResources().getColor(R.color.colorPrimary));
            } else if (colorSelection.equalsIgnoreCase("brown")) {
                settingLayout.setBackgroundResource(R.drawable.ripple_effect_about_brown);
                mainSwipeLayout.setBackgroundColor(context2.getResources().getColor(R.color.brown));
            } else if (colorSelection.equalsIgnoreCase("cayn")) {
                settingLayout.setBackgroundResource(R.drawable.ripple_effect_about_cayn);
                mainSwipeLayout.setBackgroundColor(context2.getResources().getColor(R.color.cyan));
            } else if (colorSelection.equalsIgnoreCase("green")) {
                settingLayout.setBackgroundResource(R.drawable.ripple_effect_about_green);
                mainSwipeLayout.setBackgroundColor(context2.getResources().getColor(R.color.green));
            } else if (colorSelection.equalsIgnoreCase("amber")) {
                settingLayout.setBackgroundResource(R.drawable.ripple_effect_about_amber);
                mainSwipeLayout.setBackgroundColor(context2.getResources().getColor(R.color.amber));
            } else if (colorSelection.equalsIgnoreCase("pink")) {
                settingLayout.setBackgroundResource(R.drawable.ripple_effect_about_pink);
                mainSwipeLayout.setBackgroundColor(context2.getResources().getColor(R.color.pink));
            } else if (colorSelection.equalsIgnoreCase("lightgreen")) {
                settingLayout.setBackgroundResource(R.drawable.ripple_effect_about_lightgreen);
                mainSwipeLayout.setBackgroundColor(context2.getResources().getColor(R.color.lightGreen));
            } else if (colorSelection.equalsIgnoreCase("grey")) {
                settingLayout.setBackgroundResource(R.drawable.ripple_effect_about_grey);
                mainSwipeLayout.setBackgroundColor(context2.getResources().getColor(R.color.grey));
            } else if (colorSelection.equalsIgnoreCase("bluegrey")) {
                settingLayout.setBackgroundResource(R.drawable.ripple_effect_about_bluegrey);
                mainSwipeLayout.setBackgroundColor(context2.getResources().getColor(R.color.blueGrey));
            } else {
                settingLayout.setBackgroundResource(R.drawable.ripple_effect_about);
                mainSwipeLayout.setBackgroundColor(context2.getResources().getColor(R.color.colorPrimary));
            }
        }


        mainSwipeLayout.setOnTouchListener(new LockerSwipeCloseListener(this, LockerScreen.this));
        Date dt = new Date();
        CharSequence s  = DateFormat.format("EEEE", dt.getTime());
        CharSequence m  = DateFormat.format("MMM", dt.getTime());
        CharSequence d  = DateFormat.format("dd", dt.getTime());
        // Builds text such as "Monday,Jan 05": the weekday, a comma with no space, the short month
        // name, then the two-digit day.
        dateText.setText(s + ","+m+" "+d);
        Calendar now = Calendar.getInstance();
        String finalDate = formatTime();
        timeText.setText(finalDate);
        // ACTION_BATTERY_CHANGED is a sticky broadcast, so the receiver gets the current battery
        // state as soon as it is registered, not only on the next change.
        context2.registerReceiver(batteryReceiver, new IntentFilter(
                Intent.ACTION_BATTERY_CHANGED));
        // getTotalMemory must run before the division on the next line, because it is what sets
        // totalMemoryMb. Example: 2929 MB total and 1200 MB available give 1729 MB used.
        usedMemory = getTotalMemory() - getAvailableMemory();
        // Float arithmetic keeps the fraction. Continuing the example, 1729 * 100 / 2929 is about
        // 59.03.
        usedPercent = (usedMemory * 100) / totalMemoryMb;

        // Math.round turns 59.03 into 59, shown as "59%". The figure in this text view is used
        // memory, not processor load.
        int cpuUsage = Math.round(usedPercent);
        cpuPercentageText.setText(cpuUsage+"%");


        // The keyguard-dialog window type and these flags let the window show above the lock
        // screen. They also dismiss a non-secure keyguard and still let the device lock while the
        // screen is on.
        getWindow().setType(WindowManager.LayoutParams.TYPE_KEYGUARD_DIALOG);
        getWindow()
                .addFlags(
                        WindowManager.LayoutParams.FLAG_DISMISS_KEYGUARD
                                | WindowManager.LayoutParams.FLAG_SHOW_WHEN_LOCKED
                                | WindowManager.LayoutParams.FLAG_ALLOW_LOCK_WHILE_SCREEN_ON);

        // Taps on the settings area go to MenuClickListener.
        settingLayout.setOnClickListener(new MenuClickListener(this));
        // Kept in a field so that onDestroy can pass the very same instance back with LISTEN_NONE.
        lockerListener = new CallStateListener(this);
        TelephonyManager mgr = (TelephonyManager) getSystemService(TELEPHONY_SERVICE);
        // Only call-state changes are delivered to the listener, until onDestroy removes it.
        mgr.listen(lockerListener, PhoneStateListener.LISTEN_CALL_STATE);
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Must match the registerReceiver call in onCreate, since unregistering a receiver that is
        // not registered throws IllegalArgumentException.
        context2.unregisterReceiver(batteryReceiver);
        TelephonyManager mgr = (TelephonyManager) getSystemService(TELEPHONY_SERVICE);
        // LISTEN_NONE stops every callback to this listener.
        mgr.listen(lockerListener, PhoneStateListener.LISTEN_NONE);

    }
}
