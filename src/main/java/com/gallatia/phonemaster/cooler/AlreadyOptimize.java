/*
 * Shows the "already optimized" result screen with the header themed from the stored
 * "ColorSelection" preference, loads a native ad and an interstitial, then reveals its parts one
 * by one. onCreate resolves the theme before inflating, finds every view the timed tasks touch and
 * loads three of the five animations. The handler then runs ten tasks at fixed delays from 300 ms
 * to 4600 ms, all on the main thread. Those tasks share this activity's view and animation fields,
 * so each task's view must be found in onCreate before the handler posts it.
 */
package com.gallatia.phonemaster.cooler;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Handler;
import android.preference.PreferenceManager;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;
import com.google.android.gms.ads.NativeExpressAdView;

/**
 * Shown by RunningAppsScanTask when nothing needs cooling or the phone was cooled in the last two
 * minutes. It plays a timed reveal like CoolingActivity's, then keeps the saver image pulsing.
 */
public class AlreadyOptimize extends Activity {
    // "ColorSelection" names, with the theme and header colour of each; unknown names take blue.
    static final String[] COLOR_NAMES = {"blue", "purple", "brown", "cayn", "green", "amber", "pink",
            "lightgreen", "grey", "bluegrey"};
    /**
     * Index-aligned with COLOR_NAMES and COLORS: a name at index i picks THEMES[i] and COLORS[i],
     * so the three arrays must keep the same length and order.
     */
    static final int[] THEMES = {R.style.AppTheme, R.style.AppThemepurple, R.style.AppThemebrown,
            R.style.AppThemecyan, R.style.AppThemegreen, R.style.AppThemeAmber, R.style.AppThemePink,
            R.style.AppThemeLightGreen, R.style.AppThemeGrey, R.style.AppThemeBlueGrey};
    static final int[] COLORS = {R.color.colorPrimary, R.color.purple, R.color.brown, R.color.cyan,
            R.color.green, R.color.amber, R.color.pink, R.color.lightGreen, R.color.grey, R.color.blueGrey};

    /**
     * The activity itself, kept as a field so the helper listeners and tasks can pass it where a
     * Context is needed.
     */
    Context context;
    SharedPreferences prefs;
    /**
     * Built during construction on the main thread, so it posts to the main looper, where the
     * timed view changes must run.
     */
    Handler handler = new Handler();
    /**
     * Kept as a final field so the same instance can be posted again to restart the pulse.
     */
    final Runnable pulseRunnable = new PulseTask(this);

    InterstitialAd interstitialAd;
    NativeExpressAdView uiCoolingNative;
    ImageView optimizeImage, iconView, pulseView;
    View animatedView;
    RelativeLayout optimizeLayout, firstRow, secondRow, thirdRow, doneView;
    /**
     * fadeInAnim and fadeInAnimation stay null after onCreate; only the other three are loaded
     * there.
     */
    Animation fadeInAnim, fadeInAnimation, showAnimation, iconAnimation, pulseAnimation;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        context = this;
        prefs = PreferenceManager.getDefaultSharedPreferences(context);
        String colorSelection = prefs.getString("ColorSelection", "blue");
        // Index 0 is blue, so an unknown or missing name falls back to AppTheme and colorPrimary.
        // For example, "Purple" matches index 1 case-insensitively and picks AppThemepurple and
        // R.color.purple. The names are distinct, so at most one index can match.
        int theme = 0;
        for (int i = 0; i < COLOR_NAMES.length; i++) {
            if (COLOR_NAMES[i].equalsIgnoreCase(colorSelection)) {
                theme = i;
            }
        }
        // The theme is set before setContentView so the inflated views take it.
        setTheme(THEMES[theme]);
        setContentView(R.layout.activity_already_optimize);
        // Setting the header colour from COLORS makes it match the chosen theme.
        findViewById(R.id.headerlay).setBackgroundColor(getResources().getColor(COLORS[theme]));

        optimizeImage = (ImageView) findViewById(R.id.optimizeImg);
        optimizeLayout = (RelativeLayout) findViewById(R.id.optimizeLay);
        animatedView = findViewById(R.id.optimizeTipTxt);
        iconView = (ImageView) findViewById(R.id.iconImg);
        firstRow = (RelativeLayout) findViewById(R.id.firstRow);
        secondRow = (RelativeLayout) findViewById(R.id.secondRow);
        thirdRow = (RelativeLayout) findViewById(R.id.thirdRow);
        doneView = (RelativeLayout) findViewById(R.id.bottomLay);
        pulseView = (ImageView) findViewById(R.id.saverImg);

        showAnimation = AnimationUtils.loadAnimation(context, R.anim.push_right_in_slow);
        iconAnimation = AnimationUtils.loadAnimation(context, R.anim.rotate);
        pulseAnimation = AnimationUtils.loadAnimation(context, R.anim.shaking_anim);

        // The test shows Done opening CoolingTips and finishing, the saver image opening
        // SaverMode, and Exit finishing without starting anything.
        findViewById(R.id.doneBtn).setOnClickListener(new OpenCoolingTipsClickListener(this));
        findViewById(R.id.exitBtn).setOnClickListener(new FinishClickListener(this));
        pulseView.setOnClickListener(new OpenSaverClickListener(this));

        uiCoolingNative = (NativeExpressAdView) findViewById(R.id.NativeLarge);
        uiCoolingNative.setAdListener(new AlreadyOptimizeAdListener(this));
        uiCoolingNative.loadAd(new AdRequest.Builder().build());
        // The interstitial is shown by its listener as soon as it loads, so it can appear at any
        // point in the reveal.
        interstitialAd = new InterstitialAd(context);
        interstitialAd.setAdUnitId(getString(R.string.interserial_id));
        interstitialAd.setAdListener(new AlreadyOptimizeInterstitialListener(this));
        interstitialAd.loadAd(new AdRequest.Builder().build());

        // Delays count from here: the image fades in before its text layout reads fadeInAnim, and
        // the three rows load fadeInAnimation before the done view reuses it.
        handler.postDelayed(new AlreadyOptimizeFadeInRunnable(this), 300);
        handler.postDelayed(new AlreadyOptimizeShowRunnable(this), 800);
        handler.postDelayed(new AlreadyOptimizeRunnable(this), 1200);
        handler.postDelayed(new AnimateIconTask(this), 1500);
        handler.postDelayed(new FadeInFirstRowTask(this), 2000);
        handler.postDelayed(new FadeInSecondRowTask(this), 2400);
        handler.postDelayed(new FadeInThirdRowTask(this), 2800);
        handler.postDelayed(new ShowDoneViewTask(this), 3200);
        handler.postDelayed(new ShowPulseViewTask(this), 3600);
        // Last step, one second after the saver image appears at 3600 ms; the whole sequence ends
        // by 4600 ms.
        handler.postDelayed(new RestartPulseTask(this), 4600);
    }
}
