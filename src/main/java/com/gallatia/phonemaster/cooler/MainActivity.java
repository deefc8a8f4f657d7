/*
 * Runs the main screen. It applies the "ColorSelection" theme, inflates the layout and colours the
 * backgrounds and system bars. It then loads a banner ad, may play a scanning sound and starts
 * RunningAppsScanTask. runningProcesses and appEntries are static lists, so all instances and
 * other classes share one copy. updateMemoryUsage writes each process's memory back into
 * runningProcesses, matched by list position. The MediaPlayer created in setupScreen is released
 * in onDestroy and the field is set back to null.
 */
package com.gallatia.phonemaster.cooler;

import android.app.Activity;
import android.app.ActivityManager;
import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.graphics.drawable.Drawable;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.os.Debug;
import android.preference.PreferenceManager;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;

import java.util.ArrayList;

public class MainActivity extends Activity {


    ActivityManager activityManager;
    PackageManager packageManager;
    RelativeLayout animLayout;
    Context context;
    SharedPreferences prefs;
    SharedPreferences.Editor prefsEditor;
    MediaPlayer scanSound;

    private boolean soundEnabled;
    AdView adView;
    private RelativeLayout mainLayout;
    private TextView titleText;
    TextView appsTitleText;
    ImageView scanImage, titleImage;
    String taskPackageName;
    /**
     * Static and public, so one list is shared across the app. updateMemoryUsage builds its pid
     * array from it in list order.
     */
    public static ArrayList<RunningAppInfo> runningProcesses = new ArrayList<RunningAppInfo>();
    public static ArrayList<RunningAppInfo> appEntries = new ArrayList<RunningAppInfo>();
    public ArrayList items = new ArrayList();
    CharSequence label;
    Drawable icon;
    ActivityManager.RunningServiceInfo serviceInfo;

    /**
     * Returns 0 in every case, and its real effect is the memory sizes it writes into
     * runningProcesses.
     */
    public int updateMemoryUsage() {

        try {
            ActivityManager am = (ActivityManager) getSystemService(ACTIVITY_SERVICE);
            // One slot per process, filled in list order, so pids[i] belongs to
            // runningProcesses.get(i).
            int[] pids = new int[runningProcesses.size()];

            for (int i = 0; i < runningProcesses.size(); i++) {
                pids[i] = runningProcesses.get(i).getProcessId();
            }

            // getProcessMemoryInfo returns one entry per pid in the same order, which is what lets
            // index i be written back to the same list element.
            Debug.MemoryInfo[] memoryInfoArray = am.getProcessMemoryInfo(pids);

            for (int i = 0; i < memoryInfoArray.length; i++) {
                // getTotalPss is in kilobytes, so the stored memory size is in kB.
                runningProcesses.get(i).setMemorySize(memoryInfoArray[i].getTotalPss());

            }

            for (int i = 0; i < memoryInfoArray.length; i++) {
                int totalPss = memoryInfoArray[i].getTotalPss();
            }

        } catch (Throwable t) {
        }
        // Every Throwable above is caught, so a failure part way through leaves the remaining
        // entries unchanged and 0 is still returned.
        return 0;
    }

    public void setStatusBarColors(int buttonColor, int barColor) {
        // Colour the status and navigation bars on Lollipop and later.

        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.LOLLIPOP) {
            Window window = getWindow();

            // FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS must be set for setStatusBarColor and
            // setNavigationBarColor to take effect.
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            // The status bar and the navigation bar both take barColor.
            window.setStatusBarColor(barColor);
            window.setNavigationBarColor(barColor);

        }

    }

    /**
     * Called from onCreate. It assigns the views, the ad and scanSound, so it must run before any
     * code that reads them.
     */
    public void setupScreen() {

        context = MainActivity.this;


        prefs = PreferenceManager
                .getDefaultSharedPreferences(context);
        prefsEditor = prefs.edit();

        // Defaults to "blue" when nothing has been saved, and an empty value skips both the theme
        // and the colour blocks.
        String colorSelection = prefs.getString("ColorSelection", "blue");
        if (colorSelection.equals("") || colorSelection == null) {

        } else {
            // The theme must be set before setContentView below inflates the layout. Matching
            // ignores case, "cayn" selects the cyan style and any unknown value falls back to
            // AppTheme.
            if (colorSelection.equalsIgnoreCase("purple")) {
                context
                        .setTheme(R.style.AppThemepurple);

            } else if (colorSelection.equalsIgnoreCase("blue")) {
                // Blue
                context
                        .setTheme(R.style.AppTheme);
            } else if (colorSelection.equalsIgnoreCase("brown")) {
                context
                        .setTheme(R.style.AppThemebrown);
            } else if (colorSelection.equalsIgnoreCase("cayn")) {
                context
                        .setTheme(R.style.AppThemecyan);
            } else if (colorSelection.equalsIgnoreCase("green")) {
                context
                        .setTheme(R.style.AppThemegreen);
            } else if (colorSelection.equalsIgnoreCase("amber")) {
                context
                        .setTheme(R.style.AppThemeAmber);
            } else if (colorSelection.equalsIgnoreCase("pink")) {
                context
                        .setTheme(R.style.AppThemePink);
            } else if (colorSelection.equalsIgnoreCase("lightgreen")) {
                context
                        .setTheme(R.style.AppThemeLightGreen);
            } else if (colorSelection.equalsIgnoreCase("grey")) {
                context
                        .setTheme(R.style.AppThemeGrey);
            } else if (colorSelection.equalsIgnoreCase("bluegrey")) {
                context
                        .setTheme(R.style.AppThemeBlueGrey);
            } else {
                // Default = blue
                context
                        .setTheme(R.style.AppTheme);
            }
        }

        setContentView(R.layout.activity_main);
        mainLayout = (RelativeLayout) findViewById(R.id.mainLay);
        titleText = (TextView) findViewById(R.id.textView7);
        titleText.setTypeface(AppAnaylatics.typeface);
        appsTitleText = (TextView) findViewById(R.id.appsTitleTxt);
        titleImage = (ImageView) findViewById(R.id.imageView25);
        scanImage = (ImageView) findViewById(R.id.scanImg);
        animLayout = (RelativeLayout) findViewById(R.id.animLay);
        adView = (AdView) this.findViewById(R.id.Ads);
        // The banner reports its load events to MainAdListener, which is built with this activity.
        adView.setAdListener(new MainAdListener(this));

        AdRequest adRequest = new AdRequest.Builder().build();
        adView.loadAd(adRequest);
        if (colorSelection.equals("") || colorSelection == null) {

        } else {
            // Each colour paints mainLayout and animLayout the same and gives the system bars a
            // darker shade. The keys must match the theme switch above.
            if (colorSelection.equalsIgnoreCase("purple")) {
                mainLayout.setBackgroundColor(getResources().getColor(R.color.purple));
                animLayout.setBackgroundColor(getResources().getColor(R.color.purple));
                setStatusBarColors(getResources().getColor(R.color.purple), getResources().getColor(R.color.darkpurple));
            } else if (colorSelection.equalsIgnoreCase("blue")) {
                mainLayout.setBackgroundColor(getResources().getColor(R.color.colorPrimary));
                animLayout.setBackgroundColor(getResources().getColor(R.color.colorPrimary));
                setStatusBarColors(getResources().getColor(R.color.colorPrimary), getResources().getColor(R.color.colorPrimaryDark));
            } else if (colorSelection.equalsIgnoreCase("brown")) {
                mainLayout.setBackgroundColor(getResources().getColor(R.color.brown));
                animLayout.setBackgroundColor(getResources().getColor(R.color.brown));
                setStatusBarColors(getResources().getColor(R.color.brown), getResources().getColor(R.color.darkbrown));
            } else if (colorSelection.equalsIgnoreCase("cayn")) {
                mainLayout.setBackgroundColor(getResources().getColor(R.color.cyan));
                animLayout.setBackgroundColor(getResources().getColor(R.color.cyan));
                setStatusBarColors(getResources().getColor(R.color.cyan), getResources().getColor(R.color.darksyan));
            } else if (colorSelection.equalsIgnoreCase("green")) {
                mainLayout.setBackgroundColor(getResources().getColor(R.color.green));
                animLayout.setBackgroundColor(getResources().getColor(R.color.green));
                setStatusBarColors(getResources().getColor(R.color.green), getResources().getColor(R.color.darkgreen));
            } else if (colorSelection.equalsIgnoreCase("amber")) {
                mainLayout.setBackgroundColor(getResources().getColor(R.color.amber));
                animLayout.setBackgroundColor(getResources().getColor(R.color.amber));
                setStatusBarColors(getResources().getColor(R.color.purple), getResources().getColor(R.color.darkAmber));
            } else if (colorSelection.equalsIgnoreCase("pink")) {
                mainLayout.setBackgroundColor(getResources().getColor(R.color.pink));
                animLayout.setBackgroundColor(getResources().getColor(R.color.pink));
                setStatusBarColors(getResources().getColor(R.color.pink), getResources().getColor(R.color.darkPink));
            } else if (colorSelection.equalsIgnoreCase("lightgreen")) {
                mainLayout.setBackgroundColor(getResources().getColor(R.color.lightGreen));
                animLayout.setBackgroundColor(getResources().getColor(R.color.lightGreen));
                setStatusBarColors(getResources().getColor(R.color.lightGreen), getResources().getColor(R.color.darkLightGrren));
            } else if (colorSelection.equalsIgnoreCase("grey")) {
                mainLayout.setBackgroundColor(getResources().getColor(R.color.grey));
                animLayout.setBackgroundColor(getResources().getColor(R.color.grey));
                setStatusBarColors(getResources().getColor(R.color.grey), getResources().getColor(R.color.darkGrey));
            } else if (colorSelection.equalsIgnoreCase("bluegrey")) {
                mainLayout.setBackgroundColor(getResources().getColor(R.color.blueGrey));
                animLayout.setBackgroundColor(getResources().getColor(R.color.blueGrey));
                setStatusBarColors(getResources().getColor(R.color.blueGrey), getResources().getColor(R.color.darkBlueGrey));
            } else {
                mainLayout.setBackgroundColor(getResources().getColor(R.color.colorPrimary));
                animLayout.setBackgroundColor(getResources().getColor(R.color.colorPrimary));
                setStatusBarColors(getResources().getColor(R.color.colorPrimary), getResources().getColor(R.color.colorPrimaryDark));
            }
        }
        // MediaPlayer.create returns null when the sound cannot be prepared, which is why start is
        // guarded by a null check.
        scanSound = MediaPlayer.create(getApplicationContext(), R.raw.scanning_sound);
        soundEnabled = prefs.getBoolean("soundchk", true);
        // Plays only when the "soundchk" preference is on (it defaults to true) and the ringer
        // mode is normal. Silent and vibrate modes stay quiet.
        if ((soundEnabled) && (AudioUtils.getAudioManager(context).getRingerMode() == AudioManager.RINGER_MODE_NORMAL)&&( scanSound != null)){
            scanSound.start();
        }

        // Started last, after the layout, the views and scanSound have all been set up.
        new RunningAppsScanTask(this).execute();
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // onResume only calls the default, so this setup runs once each time the activity is
        // created.
        setupScreen();

    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The scan task stops the sound on the UI thread and skips a null player.
        if (scanSound != null) {
            // After release the player cannot be used again, so the field is cleared at once.
            scanSound.release();
            scanSound = null;
        }
    }

}
