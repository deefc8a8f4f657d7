/*
 * Shows a themed screen of phone-cooling tips with a temperature area, ads, and buttons that lead
 * to help, to store listings or to the scan screen. onCreate calls applyColorTheme, which reads
 * the chosen colour from the default SharedPreferences, sets the theme, inflates the layout, wires
 * the clickable views to onClick, schedules the staged entrance runnables and loads the banner and
 * native ads. applyThemeColors then tints views and system bars from the same preference. A static
 * flag keeps the interstitial ad to one per process. A battery broadcast receiver is registered in
 * onResume and unregistered in onStop, and back must be pressed twice to leave.
 */
package com.gallatia.phonemaster.cooler;

import android.app.Activity;
import android.app.Dialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.preference.PreferenceManager;
import android.view.LayoutInflater;
import android.view.MenuInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.NativeExpressAdView;

/**
 * The activity is its own click listener, and onClick tells views apart by id. The starters, ad
 * listeners, swipe listener and menu listener all receive this instance in their constructors.
 */
public class CoolingTips extends Activity implements View.OnClickListener {
    /**
     * These fields are static, so they survive across instances of this activity for the life of
     * the process. interstitialShown stays 1 once set, so a later onCreate builds no new
     * interstitialAd.
     */
    public static int showPromotes=0,interstitialShown =0;
    public static int lockerCaller =0;
    public static int swipeThemeStep=0;
    private RelativeLayout settingLayout,tipsHeaderLayout;
    private TextView tipTitleText,tipTextOne,tipTextTwo,tipTextThree,tipTextFour,tipTextFive,tipTextSix;
    RelativeLayout tempLayout,mainHeaderLayout,coolingTipLayout,swipeLeftLayout;
    private RelativeLayout smartDeviceSeeMoreLayout,causeOverHeatSeeMoreLayout,damageOverHeatSeeMoreLayout,consequenceOverHeatSeeMoreLayout;
    RelativeLayout boosterPromoteLayout,batteryPromoteLayout;
     /**
      * Counts back presses toward the two needed to leave; onBackPressed sets it back to 0 on the
      * second press.
      */
     int backPressCount;
    Animation topBottomAnimation, bottomTopAnimation, bottomTopSlowAnimation, fadeOutAnimation, fadeInAnimation,pushLeftInAnimation;
    ImageView thermometerImage;
    NativeExpressAdView nativeLargeAd;
    Context context;
    SharedPreferences prefs;
    SharedPreferences.Editor prefsEditor;
    AdView bannerAd;
    com.google.android.gms.ads.InterstitialAd interstitialAd;
    Button detectButton;
    /**
     * Starts at 0.0f here and is written to preferences under "coolingTemp" when Detect is tapped.
     */
    float coolingTemp = 0.0f;
    private TextView cpuHotText;
    public float currentTemp = 0;
    int tempUnit; TextView tempText, unitText, cpuHotTextCopy;
    /**
     * 0 selects the staged entrance; any other value shows the header, tips and Detect at once.
     * onCreate sets it to 0 before applyColorTheme reads it.
     */
    public int launchStage = 0;
    float minCoolOffset = 0.8f, maxCoolOffset = 1.5f;
    /**
     * Built once per activity instance, so onResume and onStop register and unregister the same
     * object.
     */
    public BroadcastReceiver batteryReceiver = new TemperatureReceiver(this);


    /**
     * Must run before applyThemeColors, showTipDialog and onClick, because it sets context, prefs
     * and prefsEditor and finds every view those methods use.
     */
    public void applyColorTheme(){
        context = this;
        prefs = PreferenceManager.getDefaultSharedPreferences(context);
        prefsEditor = prefs.edit();
        // The default "blue" gives a missing preference the same theme as an explicit blue choice.
        String colorSelection = prefs.getString("ColorSelection", "blue");
        if (!colorSelection.equals("") && colorSelection != null) {
            // Names are matched ignoring case, with "cayn" as spelled. An unlisted name such as
            // "red" falls to the final else and gets AppTheme, the same as blue.
            if (colorSelection.equalsIgnoreCase("purple")) {
                context.setTheme(R.style.AppThemepurple);
            } else if (colorSelection.equalsIgnoreCase("blue")) {
                context.setTheme(R.style.AppTheme);
            } else if (colorSelection.equalsIgnoreCase("brown")) {
                context.setTheme(R.style.AppThemebrown);
            } else if (colorSelection.equalsIgnoreCase("cayn")) {
                context.setTheme(R.style.AppThemecyan);
            } else if (colorSelection.equalsIgnoreCase("green")) {
                context.setTheme(R.style.AppThemegreen);
            } else if (colorSelection.equalsIgnoreCase("amber")) {
                context.setTheme(R.style.AppThemeAmber);
            } else if (colorSelection.equalsIgnoreCase("pink")) {
                context.setTheme(R.style.AppThemePink);
            } else if (colorSelection.equalsIgnoreCase("lightgreen")) {
                context.setTheme(R.style.AppThemeLightGreen);
            } else if (colorSelection.equalsIgnoreCase("grey")) {
                context.setTheme(R.style.AppThemeGrey);
            } else if (colorSelection.equalsIgnoreCase("bluegrey")) {
                context.setTheme(R.style.AppThemeBlueGrey);
            } else {
                context.setTheme(R.style.AppTheme);
            }
        }
        //end theme selection code
        setContentView(R.layout.activity_cooling_tips);
        mainHeaderLayout = (RelativeLayout) findViewById(R.id.mainHeader);
        coolingTipLayout = (RelativeLayout) findViewById(R.id.CoolingTipLay);
        detectButton = (Button) findViewById(R.id.detectBtn);
        cpuHotText = (TextView) findViewById(R.id.cpuhotTxt);
        tempText = (TextView) findViewById(R.id.TemTxt);
        unitText = (TextView) findViewById(R.id.unitTxt);
        // Looked up with the same id as cpuHotText, so both fields refer to one view.
        cpuHotTextCopy = (TextView) findViewById(R.id.cpuhotTxt);
        thermometerImage = (ImageView) findViewById(R.id.tharmameterImg);
        tipTextOne = (TextView) findViewById(R.id.textView9);
        tipTextTwo = (TextView) findViewById(R.id.textView10);
        tipTextThree = (TextView) findViewById(R.id.textView11);
        tipTextFour = (TextView) findViewById(R.id.textView12);
        tipTextFive = (TextView) findViewById(R.id.textView13);
        tipTextSix = (TextView) findViewById(R.id.textView14);
        tipTitleText = (TextView) findViewById(R.id.textView8);
        settingLayout = (RelativeLayout) findViewById(R.id.settingLay);
        tipsHeaderLayout = (RelativeLayout) findViewById(R.id.tipsHeader);
        tempLayout = (RelativeLayout) findViewById(R.id.tempLay);
        swipeLeftLayout = (RelativeLayout) findViewById(R.id.swipeLeftLay);
        smartDeviceSeeMoreLayout = (RelativeLayout) findViewById(R.id.smartDeviceWorksSeeMoreLay);
        causeOverHeatSeeMoreLayout = (RelativeLayout) findViewById(R.id.causeOverHeatSeeMoreLay);
        damageOverHeatSeeMoreLayout = (RelativeLayout) findViewById(R.id.damageOverHeatSeeMoreLay);
        consequenceOverHeatSeeMoreLayout = (RelativeLayout) findViewById(R.id.consequenceOverHeatSeeMoreLay);
        boosterPromoteLayout = (RelativeLayout) findViewById(R.id.boosterPromote);
        batteryPromoteLayout = (RelativeLayout) findViewById(R.id.batteryPromote);
        // All these targets share this activity's onClick, which dispatches on the view id.
        settingLayout.setOnClickListener(this);
        detectButton.setOnClickListener(this);
        smartDeviceSeeMoreLayout.setOnClickListener(this);
        causeOverHeatSeeMoreLayout.setOnClickListener(this);
        damageOverHeatSeeMoreLayout.setOnClickListener(this);
        consequenceOverHeatSeeMoreLayout.setOnClickListener(this);
        boosterPromoteLayout.setOnClickListener(this);
        batteryPromoteLayout.setOnClickListener(this);
        // The dialog shows only while CheckAppStateTip is missing or true. The key is then
        // committed as false, so later launches skip the dialog.
        boolean checkTip = prefs.getBoolean("CheckAppStateTip", true);
        if (checkTip) {
            showTipDialog();
            prefsEditor.putBoolean("CheckAppStateTip", false);
            prefsEditor.commit();
        }
        tempText.setTypeface(AppAnaylatics.secondaryTypeface);
        cpuHotTextCopy.setTypeface(AppAnaylatics.secondaryTypeface);
        // The six tip texts alternate between appTypeface and primaryTypeface, starting with
        // appTypeface.
        tipTextOne.setTypeface(AppAnaylatics.appTypeface);
        tipTextTwo.setTypeface(AppAnaylatics.primaryTypeface);
        tipTextThree.setTypeface(AppAnaylatics.appTypeface);
        tipTextFour.setTypeface(AppAnaylatics.primaryTypeface);
        tipTextFive.setTypeface(AppAnaylatics.appTypeface);
        tipTextSix.setTypeface(AppAnaylatics.primaryTypeface);
        detectButton.setTypeface(AppAnaylatics.secondaryTypeface);
        tipTitleText.setTypeface(AppAnaylatics.primaryTypeface);
        topBottomAnimation = AnimationUtils.loadAnimation(context, R.anim.topbottom);
        bottomTopAnimation = AnimationUtils.loadAnimation(context, R.anim.bottomtop);
        bottomTopSlowAnimation = AnimationUtils.loadAnimation(context, R.anim.bottomtopslow);
        fadeOutAnimation = AnimationUtils.loadAnimation(context, R.anim.fade_out);
        pushLeftInAnimation = AnimationUtils.loadAnimation(context, R.anim.push_left_in);
        fadeInAnimation = AnimationUtils.loadAnimation(context, R.anim.fade_in);
        // Staged entrance, each step on its own Handler on the UI thread. In time order: header at
        // 100 ms, temperature area at 800, tips at 1000, Detect at 1300, text at 1800, swipe hint
        // at 2600. Changing one delay changes that order.
        if (launchStage == 0) {
            Handler handler = new Handler();
            handler.postDelayed(new CoolingTipAnimationStarter(this), 1000);
            Handler handler1 = new Handler();
            handler1.postDelayed(new HeaderAnimationStarter(this), 100);
            Handler handler2 = new Handler();
            handler2.postDelayed(new TempLayoutAnimationStarter(this), 800);
            Handler handler3 = new Handler();
            handler3.postDelayed(new TextAnimationStarter(this), 1800);
            Handler handler4 = new Handler();
            handler4.postDelayed(new DetectButtonAnimationStarter(this), 1300);
            Handler handler5 = new Handler();
            handler5.postDelayed(new SwipeHintRunnable(this), 2600);
        } else {
            // Without the staged runnables, only these three views are made visible here. The
            // temperature area, the text and the swipe hint keep whatever visibility the layout
            // gives them.
            coolingTipLayout.setVisibility(View.VISIBLE);
            detectButton.setVisibility(View.VISIBLE);
            mainHeaderLayout.setVisibility(View.VISIBLE);
        }
        // Runs after setContentView and the lookups above, so settingLayout, tipsHeaderLayout and
        // tempLayout are already set.
        applyThemeColors();
        // Touches on the temperature area go to TipsSwipeListener rather than to onClick.
        tempLayout.setOnTouchListener(new TipsSwipeListener(this, context));
       // Each time the layout is built, a fresh ad request goes to the banner and another to the
       // large native ad, each with its own listener.
       bannerAd = (AdView) findViewById(R.id.Ads);
       bannerAd.setAdListener(new TipsBannerAdListener(this));
       bannerAd.loadAd(new com.google.android.gms.ads.AdRequest.Builder().build());
       nativeLargeAd = (NativeExpressAdView) findViewById(R.id.NativeLarge);
       nativeLargeAd.setAdListener(new TipsTextAdListener(this));
       nativeLargeAd.loadAd(new com.google.android.gms.ads.AdRequest.Builder().build());
        }

    /**
     * On API 21 (Lollipop) and later, both the status bar and the navigation bar take
     * statusBarColor. Older versions leave the window unchanged, because these Window setters do
     * not exist there.
     */
    public void setSystemBarColors(int appBarColor, int statusBarColor)
    {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP)
        {
            Window window = getWindow();
            // add FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS flag to the window:
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            // The system draws the bar backgrounds only when that flag is set, so the flag is
            // added before the colours.
            window.setStatusBarColor(statusBarColor);
            window.setNavigationBarColor(statusBarColor);
        }
    }
    /**
     * Uses the same ColorSelection key and the same matching as applyColorTheme, so the tints
     * agree with the theme. For "green", settings gets the green ripple, the header and
     * temperature area get green, and the system bars get darkgreen. It relies on prefs and
     * context from applyColorTheme.
     */
    public void applyThemeColors(){
        String colorString = prefs.getString("ColorSelection", "blue");
        if (!colorString.equals("") && colorString != null) {
            if (colorString.equalsIgnoreCase("purple")) {
                settingLayout.setBackgroundResource(R.drawable.ripple_effect_about_purple);
                tipsHeaderLayout.setBackgroundColor(context.getResources().getColor(R.color.purple));
                tempLayout.setBackgroundColor(context.getResources().getColor(R.color.purple));
                setSystemBarColors(getResources().getColor(R.color.purple),getResources().getColor(R.color.darkpurple));
            } else if (colorString.equalsIgnoreCase("blue")) {
                settingLayout.setBackgroundResource(R.drawable.ripple_effect_about);
                tipsHeaderLayout.setBackgroundColor(context.getResources().getColor(R.color.colorPrimary));
                tempLayout.setBackgroundColor(context.getResources().getColor(R.color.colorPrimary));
                setSystemBarColors(getResources().getColor(R.color.colorPrimary),getResources().getColor(R.color.colorPrimaryDark));
            } else if (colorString.equalsIgnoreCase("brown")) {
                settingLayout.setBackgroundResource(R.drawable.ripple_effect_about_brown);
                tipsHeaderLayout.setBackgroundColor(context.getResources().getColor(R.color.brown));
                tempLayout.setBackgroundColor(context.getResources().getColor(R.color.brown));
                setSystemBarColors(getResources().getColor(R.color.brown),getResources().getColor(R.color.darkbrown));
            } else if (colorString.equalsIgnoreCase("cayn")) {
                settingLayout.setBackgroundResource(R.drawable.ripple_effect_about_cayn);
                tipsHeaderLayout.setBackgroundColor(context.getResources().getColor(R.color.cyan));
                tempLayout.setBackgroundColor(context.getResources().getColor(R.color.cyan));
                setSystemBarColors(getResources().getColor(R.color.cyan),getResources().getColor(R.color.darksyan));
            } else if (colorString.equalsIgnoreCase("green")) {
                settingLayout.setBackgroundResource(R.drawable.ripple_effect_about_green);
                tipsHeaderLayout.setBackgroundColor(context.getResources().getColor(R.color.green));
                tempLayout.setBackgroundColor(context.getResources().getColor(R.color.green));
                setSystemBarColors(getResources().getColor(R.color.green),getResources().getColor(R.color.darkgreen));
            } else if (colorString.equalsIgnoreCase("amber")) {
                settingLayout.setBackgroundResource(R.drawable.ripple_effect_about_amber);
                tipsHeaderLayout.setBackgroundColor(context.getResources().getColor(R.color.amber));
                tempLayout.setBackgroundColor(context.getResources().getColor(R.color.amber));
                setSystemBarColors(getResources().getColor(R.color.amber),getResources().getColor(R.color.darkAmber));
            } else if (colorString.equalsIgnoreCase("pink")) {
                settingLayout.setBackgroundResource(R.drawable.ripple_effect_about_pink);
                tipsHeaderLayout.setBackgroundColor(context.getResources().getColor(R.color.pink));
                tempLayout.setBackgroundColor(context.getResources().getColor(R.color.pink));
                setSystemBarColors(getResources().getColor(R.color.pink),getResources().getColor(R.color.darkPink));
            } else if (colorString.equalsIgnoreCase("lightgreen")) {
                settingLayout.setBackgroundResource(R.drawable.ripple_effect_about_lightgreen);
                tipsHeaderLayout.setBackgroundColor(context.getResources().getColor(R.color.lightGreen));
                tempLayout.setBackgroundColor(context.getResources().getColor(R.color.lightGreen));
                setSystemBarColors(getResources().getColor(R.color.lightGreen),getResources().getColor(R.color.darkLightGrren));
            } else if (colorString.equalsIgnoreCase("grey")) {
                settingLayout.setBackgroundResource(R.drawable.ripple_effect_about_grey);
                tipsHeaderLayout.setBackgroundColor(context.getResources().getColor(R.color.grey));
                tempLayout.setBackgroundColor(context.getResources().getColor(R.color.grey));
                setSystemBarColors(getResources().getColor(R.color.grey),getResources().getColor(R.color.darkGrey));
            } else if (colorString.equalsIgnoreCase("bluegrey")) {
                settingLayout.setBackgroundResource(R.drawable.ripple_effect_about_bluegrey);
                tipsHeaderLayout.setBackgroundColor(context.getResources().getColor(R.color.blueGrey));
                tempLayout.setBackgroundColor(context.getResources().getColor(R.color.blueGrey));
                setSystemBarColors(getResources().getColor(R.color.blueGrey),getResources().getColor(R.color.darkBlueGrey));
            } else {
                settingLayout.setBackgroundResource(R.drawable.ripple_effect_about);
                tipsHeaderLayout.setBackgroundColor(context.getResources().getColor(R.color.colorPrimary));
                tempLayout.setBackgroundColor(context.getResources().getColor(R.color.colorPrimary));
                setSystemBarColors(getResources().getColor(R.color.colorPrimary),getResources().getColor(R.color.colorPrimaryDark));
            }
        }
    }
    /**
     * Puts checkPreviousSate=1 in the intent, starts Help and finishes this activity, so back from
     * Help does not return to this instance. overridePendingTransition follows startActivity so
     * the push-left animation applies to that switch.
     */
    public void openHelpActivity(){
        Intent introIntent = new Intent(context, Help.class);
        introIntent.putExtra("checkPreviousSate", 1);
        startActivity(introIntent);
        overridePendingTransition(R.anim.push_left_in, R.anim.push_left_out);
        finish();
    }
    /**
     * Builds an untitled dialog from cooling_tip_dialog. requestWindowFeature has to precede
     * setContentView, or the framework throws. The button's listener is handed this dialog.
     */
    public void showTipDialog() {
        Dialog dialog = new Dialog(context);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        LayoutInflater inflater1 = LayoutInflater.from(context);
        View dView = inflater1.inflate(R.layout.cooling_tip_dialog, null);
        TextView dialogTitleTextView = (TextView) dView.findViewById(R.id.textView29);
        TextView dialogTextView = (TextView) dView.findViewById(R.id.textView28);
        RelativeLayout dialogButton = (RelativeLayout) dView.findViewById(R.id.dialogButton);
        dialogTitleTextView.setTypeface(AppAnaylatics.primaryTypeface);
        dialogTextView.setTypeface(AppAnaylatics.secondaryTypeface);
        dialogButton.setOnClickListener(new CancelDialogClickListener(this, dialog));
        dialog.setContentView(dView);
        dialog.show();
    }
    @Override
    public void onBackPressed() {
        // Trace: the first press makes the count 1 and shows the toast. The second press makes it
        // 2, resets it to 0 and goes back. A DelayedResetRunnable thread starts on every press,
        // including the second.
        backPressCount++;
        if (backPressCount == 1) {
            Toast.makeText(getApplicationContext(), getString(R.string.pressagain), Toast.LENGTH_SHORT).show();
        }
        new Thread(new DelayedResetRunnable(this)).start();
        if (backPressCount == 2) {
            backPressCount = 0;
            super.onBackPressed();
        }
    }
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.settingLay:
                // The popup is anchored to the settings layout and filled from menu_help. Item
                // picks go to TipsMenuListener.
                android.support.v7.widget.PopupMenu popup = new android.support.v7.widget.PopupMenu(this, settingLayout);
                MenuInflater inflater = popup.getMenuInflater();
                inflater.inflate(R.menu.menu_help, popup.getMenu());
                popup.setOnMenuItemClickListener(new TipsMenuListener(this));
                popup.show();
                break;
            // All four see-more layouts open Help the same way, through openHelpActivity.
            case R.id.smartDeviceWorksSeeMoreLay:
                openHelpActivity();
                break;
            case R.id.causeOverHeatSeeMoreLay:
                openHelpActivity();
                break;
            case R.id.boosterPromote:
                // Opens a store listing through an ACTION_VIEW intent, so whichever installed app
                // handles the URI takes over. Unlike Detect and the see-more cases, this activity
                // is not finished.
                Intent boosterIntent = new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=com.example.antivirus"));
                startActivity(boosterIntent);
                break;
            case R.id.damageOverHeatSeeMoreLay:
                openHelpActivity();
                break;
            case R.id.batteryPromote:
                Intent batteryIntent = new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=com.example.batterysaver&hl=en"));
                startActivity(batteryIntent);
                break;
            case R.id.consequenceOverHeatSeeMoreLay:
                openHelpActivity();
                break;
            case R.id.detectBtn:
                // commit writes synchronously, so the value is stored before MainActivity starts.
                prefsEditor.putFloat("coolingTemp", coolingTemp);
                prefsEditor.commit();
                Intent scanIntent = new Intent(context, MainActivity.class);
                startActivity(scanIntent);
                overridePendingTransition(R.anim.push_left_in,R.anim.push_left_out);
                finish();
                break;
        }
    }
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Reset on every creation, including recreation after a configuration change, so
        // applyColorTheme takes the staged-animation path.
        launchStage = 0;
        applyColorTheme();
        // Because the flag is static, only the first onCreate in a process builds and loads an
        // interstitial. Later instances leave interstitialAd at its default null.
        if (interstitialShown == 0) {
            interstitialAd = new com.google.android.gms.ads.InterstitialAd(this);
            // Set the ad unit ID for the interstitial ad
            interstitialAd.setAdUnitId(getString(R.string.interserial_id));
            // Load ads into Interstitial Ads
            interstitialAd.loadAd(new com.google.android.gms.ads.AdRequest.Builder().build());
            // The listener is attached after loadAd is called, and TipsAdListener receives this
            // activity.
            interstitialAd.setAdListener(new TipsAdListener(this));
            interstitialShown = 1;
        }
    }
    @Override
    protected void onResume() {
        super.onResume();
        // ACTION_BATTERY_CHANGED is a sticky broadcast. Registering delivers the latest battery
        // intent to the receiver at once, followed by each later change while the activity is
        // resumed.
        IntentFilter batteryIntentFilter = new IntentFilter(Intent.ACTION_BATTERY_CHANGED);
        // Registered through context, which applyColorTheme set to this activity during onCreate.
        context.registerReceiver(batteryReceiver, batteryIntentFilter);
    }
    @Override
    protected void onStop() {
        super.onStop();
        try {
            // unregisterReceiver throws IllegalArgumentException for a receiver that is not
            // registered. The catch lets onStop complete in that case.
            unregisterReceiver(batteryReceiver);
        } catch (IllegalArgumentException e) {
            e.printStackTrace();
        }
    }
}
