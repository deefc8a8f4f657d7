/*
 * Runs a settings screen with five tiles that switch Wi-Fi and Bluetooth and step through screen
 * brightness, screen timeout and ringer mode. onCreate stores the context and calls initViews,
 * which applies the stored color theme, inflates the layout, wires listeners, loads two ads and
 * schedules SaverAnimationTask. onResume reads the current device state into the five state fields
 * and their icons. onClick then checks, on Android M and up, that the app may write system
 * settings. If it may, it calls one toggle or cycle method, which applies the next setting, swaps
 * the icon and advances the state.
 */
package com.gallatia.phonemaster.cooler;

import android.app.Activity;
import android.bluetooth.BluetoothAdapter;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.media.AudioManager;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.preference.PreferenceManager;
import android.provider.Settings;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RelativeLayout;
import android.widget.Toast;

import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.NativeExpressAdView;

public class SaverMode extends Activity implements View.OnClickListener {

    /**
     * Refreshed on each onResume; a null value means the device has no adapter, and then
     * bluetoothState keeps whatever it held before.
     */
    private BluetoothAdapter bluetoothAdapter;

    // each state holds the step that the next click on its item applies
    public int brightnessState, soundState, timeOutState, wifiState, bluetoothState;
    public int index = 0;
    /**
     * Current screen timeout in whole seconds, filled by onResume; integer division drops
     * milliseconds, so 15000 becomes 15.
     */
    private int timeoutSeconds;

    /**
     * Set to this in onCreate before initViews runs, because initViews and every helper read
     * preferences, themes and settings through it.
     */
    Context context;
    Button nextButton;
    SharedPreferences prefs;
    SharedPreferences.Editor prefsEditor;
    RadioButton powerRadioButton, maxPowerRadioButton;

    private ImageView saverModeImage, brightnessIcon, wifiIcon, bluetoothIcon, timeOutIcon, soundIcon;
    private RelativeLayout headerLayout, mainLayout, wifiLayout, bluetoothLayout, brightnessLayout,
            timeOutLayout, soundLayout;

    /**
     * Must run after context is assigned. setTheme has to precede setContentView so the layout
     * inflates with the chosen theme; calling it later would leave the views in the old style.
     * Unknown names fall back to AppTheme, and the names, including "cayn", must match those
     * Splash writes under "ColorSelection".
     */
    public void initViews() {

        prefs = PreferenceManager.getDefaultSharedPreferences(context);
        prefsEditor = prefs.edit();

        String theme = prefs.getString("ColorSelection", "blue");
        // An empty stored name skips setTheme altogether, so the activity keeps its existing
        // theme.
        if (!(theme.equals("")) && theme != null) {
            if (theme.equalsIgnoreCase("purple")) {
                context.setTheme(R.style.AppThemepurple);
            } else if (theme.equalsIgnoreCase("blue")) {
                context.setTheme(R.style.AppTheme);
            } else if (theme.equalsIgnoreCase("brown")) {
                context.setTheme(R.style.AppThemebrown);
            } else if (theme.equalsIgnoreCase("cayn")) {
                context.setTheme(R.style.AppThemecyan);
            } else if (theme.equalsIgnoreCase("green")) {
                context.setTheme(R.style.AppThemegreen);
            } else if (theme.equalsIgnoreCase("amber")) {
                context.setTheme(R.style.AppThemeAmber);
            } else if (theme.equalsIgnoreCase("pink")) {
                context.setTheme(R.style.AppThemePink);
            } else if (theme.equalsIgnoreCase("lightgreen")) {
                context.setTheme(R.style.AppThemeLightGreen);
            } else if (theme.equalsIgnoreCase("grey")) {
                context.setTheme(R.style.AppThemeGrey);
            } else if (theme.equalsIgnoreCase("bluegrey")) {
                context.setTheme(R.style.AppThemeBlueGrey);
            } else {
                context.setTheme(R.style.AppTheme);
            }
        }
        setContentView(R.layout.activity_saver_mode);

        powerRadioButton = (RadioButton) findViewById(R.id.PowerRadioBtn);
        maxPowerRadioButton = (RadioButton) findViewById(R.id.MaxPowerRadioBtn);
        saverModeImage = (ImageView) findViewById(R.id.saverModeImg);
        mainLayout = (RelativeLayout) findViewById(R.id.saverModeMainLay);
        headerLayout = (RelativeLayout) findViewById(R.id.headerLaySaver);
        nextButton = (Button) findViewById(R.id.nextBtn);

        wifiIcon = (ImageView) findViewById(R.id.wifiImg);
        bluetoothIcon = (ImageView) findViewById(R.id.bluetoothImg);
        brightnessIcon = (ImageView) findViewById(R.id.brightnessImg);
        timeOutIcon = (ImageView) findViewById(R.id.timeOutImg);
        soundIcon = (ImageView) findViewById(R.id.soundImg);

        wifiLayout = (RelativeLayout) findViewById(R.id.WifiLay);
        bluetoothLayout = (RelativeLayout) findViewById(R.id.bluetoothLay);
        brightnessLayout = (RelativeLayout) findViewById(R.id.brightnessLay);
        timeOutLayout = (RelativeLayout) findViewById(R.id.timeOutLay);
        soundLayout = (RelativeLayout) findViewById(R.id.soundLay);

        // All three controls share the single typeface held in a static field of AppAnaylatics.
        powerRadioButton.setTypeface(AppAnaylatics.typeface);
        maxPowerRadioButton.setTypeface(AppAnaylatics.typeface);
        nextButton.setTypeface(AppAnaylatics.typeface);

        wifiLayout.setOnClickListener(this);
        bluetoothLayout.setOnClickListener(this);
        brightnessLayout.setOnClickListener(this);
        timeOutLayout.setOnClickListener(this);
        soundLayout.setOnClickListener(this);

        // The key defaults to true, so a fresh install with no stored value still starts
        // LockScreenService.
        if (prefs.getBoolean("smartLocker", true))
            startService(new Intent(SaverMode.this, LockScreenService.class));

        // The same preference is read again to pick the header and system-bar colors. Each name
        // pairs a base color with a darker one, and an unmatched name gets colorPrimary and
        // colorPrimaryDark.
        String selection = prefs.getString("ColorSelection", "blue");

        if (selection.equalsIgnoreCase("blue")) {
            setStatusColors(getResources().getColor(R.color.colorPrimary), getResources().getColor(R.color.colorPrimaryDark));
        } else if (selection.equalsIgnoreCase("purple")) {
            setStatusColors(getResources().getColor(R.color.purple), getResources().getColor(R.color.darkpurple));
        } else if (selection.equalsIgnoreCase("green")) {
            setStatusColors(getResources().getColor(R.color.green), getResources().getColor(R.color.darkgreen));
        } else if (selection.equalsIgnoreCase("brown")) {
            setStatusColors(context.getResources().getColor(R.color.brown), context.getResources().getColor(R.color.darkbrown));
        } else if (selection.equalsIgnoreCase("cayn")) {
            setStatusColors(context.getResources().getColor(R.color.cyan), context.getResources().getColor(R.color.darksyan));
        } else if (selection.equalsIgnoreCase("amber")) {
            setStatusColors(getResources().getColor(R.color.amber), getResources().getColor(R.color.darkAmber));
        } else if (selection.equalsIgnoreCase("pink")) {
            setStatusColors(getResources().getColor(R.color.pink), getResources().getColor(R.color.darkPink));
        } else if (selection.equalsIgnoreCase("lightgreen")) {
            setStatusColors(getResources().getColor(R.color.lightGreen), getResources().getColor(R.color.darkLightGrren));
        } else if (selection.equalsIgnoreCase("grey")) {
            setStatusColors(context.getResources().getColor(R.color.grey), context.getResources().getColor(R.color.darkGrey));
        } else if (selection.equalsIgnoreCase("bluegrey")) {
            setStatusColors(context.getResources().getColor(R.color.blueGrey), context.getResources().getColor(R.color.darkBlueGrey));
        } else {
            setStatusColors(getResources().getColor(R.color.colorPrimary), getResources().getColor(R.color.colorPrimaryDark));
        }

        nativeAdView = (NativeExpressAdView) findViewById(R.id.NativeLarge);
        // Each ad view gets a listener that holds this activity; both requests are built with no
        // extra targeting.
        nativeAdView.setAdListener(new SaverAdListener(this));

        nativeAdView.loadAd(new com.google.android.gms.ads.AdRequest.Builder().build());

        adView = (AdView) findViewById(R.id.Ads);
        adView.setAdListener(new SaverAdLoadedListener(this));

        adView.loadAd(new com.google.android.gms.ads.AdRequest.Builder().build());

        // The Handler binds to the main thread, so SaverAnimationTask runs on the UI thread about
        // 1000 ms after initViews.
        new Handler().postDelayed(new SaverAnimationTask(this), 1000);
        nextButton.setOnClickListener(new SaverTipsClickListener(this));
        powerRadioButton.setOnCheckedChangeListener(new SaverPowerSavingListener(this));
        maxPowerRadioButton.setOnCheckedChangeListener(new SaverMaxPowerSavingListener(this));
    }

    NativeExpressAdView nativeAdView;
    AdView adView;

    /**
     * backgroundColor paints the main and header layouts. On Lollipop and up, barColor goes to
     * both the status bar and the navigation bar; older devices keep their default bars.
     */
    public void setStatusColors(int backgroundColor, int barColor) {

        mainLayout.setBackgroundColor(backgroundColor);
        headerLayout.setBackgroundColor(backgroundColor);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            Window window = getWindow();
            // setStatusBarColor and setNavigationBarColor only take effect while this window flag
            // is set.
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            window.setStatusBarColor(barColor);
            window.setNavigationBarColor(barColor);
        }

    }

    /**
     * Shown by onClick when Settings.System.canWrite is false. The dialog is wrapped in the
     * CustomDialog style, and its two buttons hand control to SaverSettingsOkListener and
     * SaverDialogCancelListener with this activity.
     */
    public void showPermissionDialog() {
        android.support.v7.app.AlertDialog.Builder permissionDialog = new android.support.v7.app.AlertDialog.Builder(
                new android.support.v7.view.ContextThemeWrapper(context, R.style.CustomDialog));
        permissionDialog.setTitle(getString(R.string.settingPermission))
                .setMessage(getString(R.string.settingPermissionTxt))
                .setPositiveButton("ok", new SaverSettingsOkListener(this))
                .setNegativeButton(getString(R.string.cancel), new SaverDialogCancelListener(this))
                .show();

    }

    /**
     * Steps through low, medium, full and automatic. Each state names the level the click applies:
     * 10 gives low and stores 20, 20 gives medium and stores 30, 30 gives full and stores 90, 90
     * returns to automatic and stores 10. A state outside these four values matches no branch and
     * the click does nothing.
     */
    public void cycleBrightness() {

        if (brightnessState == 10) {

            // Automatic mode (onResume shows the auto icon for it) is switched to manual before
            // each fixed level is written.
            if (AudioUtils.getBrightnessMode(context) == Settings.System.SCREEN_BRIGHTNESS_MODE_AUTOMATIC) {
                AudioUtils.setManualBrightnessMode(context);
            }
            // The first value, 35, is also the upper bound onResume treats as low. Likewise 133
            // bounds medium, so changing a level here needs the same change in onResume.
            AudioUtils.setBrightness(35, 0.15f, context);
            brightnessIcon.setImageResource(R.drawable.bright_low);
            brightnessState = 20;

        } else if (brightnessState == 20) {

            if (AudioUtils.getBrightnessMode(context) == Settings.System.SCREEN_BRIGHTNESS_MODE_AUTOMATIC) {
                AudioUtils.setManualBrightnessMode(context);
            }
            AudioUtils.setBrightness(133, 0.65f, context);
            brightnessIcon.setImageResource(R.drawable.bright_medium);
            brightnessState = 30;

        } else if (brightnessState == 30) {

            if (AudioUtils.getBrightnessMode(context) == Settings.System.SCREEN_BRIGHTNESS_MODE_AUTOMATIC) {
                AudioUtils.setManualBrightnessMode(context);
            }
            AudioUtils.setBrightness(255, 0.99f, context);
            brightnessIcon.setImageResource(R.drawable.bright_full);
            brightnessState = 90;

        } else if (brightnessState == 90) {
            // Only the automatic step writes no fixed level; onResume recognises this mode before
            // it looks at the value.
            AudioUtils.setAutoBrightnessMode(context);
            brightnessIcon.setImageResource(R.drawable.bright_auto);
            brightnessState = 10;
        }
    }

    /**
     * Eight timeouts in milliseconds, from 10 s up to 10 min, then back to 10 s. A state names the
     * timeout the click sets: state 1 sets 10000 ms and stores 2, and state 8 sets 600000 ms and
     * stores 1. While timeOutState is still at its initial 0, no branch matches and a click
     * changes nothing.
     */
    public void cycleTimeOut() {

        if (timeOutState == 1) {
            timeOutIcon.setImageResource(R.drawable.timeout_10s);
            AudioUtils.setScreenTimeout(10000, context);
            timeOutState = 2;
        } else if (timeOutState == 2) {
            timeOutIcon.setImageResource(R.drawable.timeout_15s);
            AudioUtils.setScreenTimeout(15000, context);
            timeOutState = 3;
        } else if (timeOutState == 3) {
            timeOutIcon.setImageResource(R.drawable.timeout_30s);
            AudioUtils.setScreenTimeout(30000, context);
            timeOutState = 4;
        } else if (timeOutState == 4) {
            timeOutIcon.setImageResource(R.drawable.timeout_1m);
            AudioUtils.setScreenTimeout(60000, context);
            timeOutState = 5;
        } else if (timeOutState == 5) {
            timeOutIcon.setImageResource(R.drawable.timeout_2m);
            AudioUtils.setScreenTimeout(120000, context);
            timeOutState = 6;
        } else if (timeOutState == 6) {
            timeOutIcon.setImageResource(R.drawable.timeout_3m);
            AudioUtils.setScreenTimeout(180000, context);
            timeOutState = 7;
        } else if (timeOutState == 7) {
            timeOutIcon.setImageResource(R.drawable.timeout_5m);
            AudioUtils.setScreenTimeout(300000, context);
            timeOutState = 8;
        } else if (timeOutState == 8) {
            timeOutIcon.setImageResource(R.drawable.timeout_10m);
            AudioUtils.setScreenTimeout(600000, context);
            timeOutState = 1;
        }

    }

    /**
     * Order is silent, normal, vibrate, then silent again. State 0 sets silent and stores 1, state
     * 1 sets normal and stores 2, and any other value sets vibrate and stores 0. onResume stores
     * the state one step past the current mode, so the first click always moves on.
     */
    public void cycleSound() {
        if (soundState == 0) {
            //mute
            AudioUtils.setSilentMode(context);
            soundIcon.setImageResource(R.drawable.sound_off);
            soundState = 1;

        } else if (soundState == 1) {
            //normal
            AudioUtils.setNormalMode(context);
            soundIcon.setImageResource(R.drawable.sound_on);
            soundState = 2;
        } else {
            //vibrate
            AudioUtils.setVibrateMode(context);
            soundIcon.setImageResource(R.drawable.vibration);
            soundState = 0;
        }

    }

    /**
     * State 0 means Bluetooth was on when last read, so the click turns it off. The icon and state
     * flip before the result is known, and onResume re-reads the adapter on return.
     */
    public void toggleBluetooth() {

        if (bluetoothState == 0) {
            bluetoothIcon.setImageResource(R.drawable.bluetooth_off);
            AudioUtils.disableBluetooth();
            bluetoothState = 1;
        } else {
            bluetoothIcon.setImageResource(R.drawable.bluetooth_on);
            AudioUtils.enableBluetooth();
            bluetoothState = 0;
        }
    }

    /**
     * State 0 comes from onResume finding a connected Wi-Fi network. If Wi-Fi is on but not
     * connected, the state is 1, and a click calls setWifiEnabled with true.
     */
    public void toggleWifi() {
        if (wifiState == 0) {
            wifiIcon.setImageResource(R.drawable.wifi_off);
            AudioUtils.setWifiEnabled(context, false);
            wifiState = 1;
        } else {
            wifiIcon.setImageResource(R.drawable.wifi_on);
            AudioUtils.setWifiEnabled(context, true);
            wifiState = 0;
        }
    }

    @Override
    public void onBackPressed() {
        // super.onBackPressed finishes this activity by default. CoolingTips is then started with
        // a left push animation, and finish is repeated after it.
        super.onBackPressed();
        startActivity(new Intent(context, CoolingTips.class));
        overridePendingTransition(R.anim.push_left_in, R.anim.push_left_out);
        finish();
    }

    @Override
    public void onClick(View v) {

        // All five tiles use the same gate. From Android M the system-settings write permission
        // must be granted, otherwise the dialog appears and nothing changes. Below M the action
        // runs directly. Clicks from any other view id fall through with no effect.
        switch (v.getId()) {
            case R.id.WifiLay:
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                    if (Settings.System.canWrite(context))
                        toggleWifi();
                    else
                        showPermissionDialog();
                } else {
                    toggleWifi();
                }
                break;
            case R.id.bluetoothLay:
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                    if (Settings.System.canWrite(context))
                        toggleBluetooth();
                    else
                        showPermissionDialog();
                } else {
                    toggleBluetooth();
                }
                break;
            case R.id.brightnessLay:
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                    if (Settings.System.canWrite(context))
                        cycleBrightness();
                    else
                        showPermissionDialog();
                } else {
                    cycleBrightness();
                }
                break;
            case R.id.timeOutLay:
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                    if (Settings.System.canWrite(context))
                        cycleTimeOut();
                    else
                        showPermissionDialog();
                } else {
                    cycleTimeOut();
                }
                break;
            case R.id.soundLay:
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                    if (Settings.System.canWrite(context))
                        cycleSound();
                    else
                        showPermissionDialog();
                } else {
                    cycleSound();
                }
                break;
        }


    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        // context must be assigned before initViews, which uses it for preferences and setTheme.
        context = this;
        initViews();
    }

    @Override
    protected void onResume() {
        // Runs after onCreate and on every return, for example back from the permission screen.
        // The tiles therefore reflect changes made outside the app before the next click.
        super.onResume();


        if (AudioUtils.getWifiNetworkInfo(context).isConnected()) {
            wifiState = 0;
            wifiIcon.setImageResource(R.drawable.wifi_on);
        } else {
            wifiIcon.setImageResource(R.drawable.wifi_off);
            wifiState = 1;
        }

        bluetoothAdapter = AudioUtils.getBluetoothAdapter();
        // On a device without Bluetooth only a toast is shown; the icon and bluetoothState are
        // left unchanged.
        if (bluetoothAdapter == null)
            Toast.makeText(context, "Bluetooth is not exist", Toast.LENGTH_LONG).show();
        else if (bluetoothAdapter.isEnabled()) {
            bluetoothState = 0;
            bluetoothIcon.setImageResource(R.drawable.bluetooth_on);
        } else {
            bluetoothState = 1;
            bluetoothIcon.setImageResource(R.drawable.bluetooth_off);
        }

        // A manual value is bucketed by the same thresholds cycleBrightness writes. For example, a
        // value of 100 falls in the range above 35 up to 133: the medium icon is shown and the
        // state becomes 30, so the next click sets full.
        if (AudioUtils.getBrightnessMode(context) == Settings.System.SCREEN_BRIGHTNESS_MODE_AUTOMATIC) {
            brightnessIcon.setImageResource(R.drawable.bright_auto);
            brightnessState = 10;
        } else {
            int brightnessValue = AudioUtils.getBrightness(context);
            if (brightnessValue <= 35) {
                brightnessIcon.setImageResource(R.drawable.bright_low);
                brightnessState = 20;
            } else if (brightnessValue > 35 && brightnessValue <= 133) {
                brightnessIcon.setImageResource(R.drawable.bright_medium);
                brightnessState = 30;
            } else if (brightnessValue > 133) {
                brightnessIcon.setImageResource(R.drawable.bright_full);
                brightnessState = 90;
            }

        }
        // Only values in the cycle are recognised. For example, 120000 ms gives 120 s and 2
        // minutes, so state 6. 90000 ms gives 90 s, and integer division gives 1 minute, so state
        // 5 with the 1m icon. Other values under 60 s, such as 45 s, leave the icon and state as
        // they were.
        timeoutSeconds = AudioUtils.getScreenTimeout(context) / 1000;
        if (timeoutSeconds < 60) {
            if (timeoutSeconds == 10) {
                timeOutIcon.setImageResource(R.drawable.timeout_10s);
                timeOutState = 2;
            } else if (timeoutSeconds == 15) {
                timeOutIcon.setImageResource(R.drawable.timeout_15s);
                timeOutState = 3;
            } else if (timeoutSeconds == 30) {
                timeOutIcon.setImageResource(R.drawable.timeout_30s);
                timeOutState = 4;
            }
        } else if (timeoutSeconds >= 60) {
            int timeoutMinutes = timeoutSeconds / 60;
            if (timeoutMinutes == 1) {
                timeOutIcon.setImageResource(R.drawable.timeout_1m);
                timeOutState = 5;
            } else if (timeoutMinutes == 2) {
                timeOutIcon.setImageResource(R.drawable.timeout_2m);
                timeOutState = 6;
            } else if (timeoutMinutes == 3) {
                timeOutIcon.setImageResource(R.drawable.timeout_3m);
                timeOutState = 7;
            } else if (timeoutMinutes == 5) {
                timeOutIcon.setImageResource(R.drawable.timeout_5m);
                timeOutState = 8;
            } else if (timeoutMinutes == 10) {
                timeOutIcon.setImageResource(R.drawable.timeout_10m);
                timeOutState = 1;
            }
        }

        AudioManager audioManager = AudioUtils.getAudioManager(context);
        // The state stored is the mode the next click applies: silent stores 1 (normal next),
        // normal stores 2 (vibrate next), and anything else shows vibration and stores 0 (silent
        // next).
        if (audioManager.getRingerMode() == AudioManager.RINGER_MODE_SILENT) {
            soundIcon.setImageResource(R.drawable.sound_off);
            soundState = 1;
        } else if (audioManager.getRingerMode() == AudioManager.RINGER_MODE_NORMAL) {
            soundIcon.setImageResource(R.drawable.sound_on);
            soundState = 2;
        } else {
            soundIcon.setImageResource(R.drawable.vibration);
            soundState = 0;
        }
    }
}
