/*
 * Launch screen that themes itself, plays a short timed animation sequence and then hands off
 * through SplashToSaverTask. When the automatic theme preference is on, onCreate first advances a
 * stored index and writes the next color name under "ColorSelection", the key SaverMode also
 * reads. The theme is applied before the layout is inflated, the window goes fullscreen, and the
 * background gets the base color for that name. The fan starts rotating, and six tasks are posted
 * to one handler, which onDestroy empties so none run after the activity is gone.
 */
package com.gallatia.phonemaster.cooler;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Handler;
import android.preference.PreferenceManager;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

public class Splash extends android.support.v7.app.AppCompatActivity {

    Context context;
    SharedPreferences prefs;
    SharedPreferences.Editor prefsEditor;

    private RelativeLayout mainLayout;
    ImageView leftStartImage, rightStartImage, fanImage;
    TextView titleText, subtitleText;

    Animation rotateAnimation, pathAnimation, fadeAnimation;
    /**
     * Created with the activity on the main thread. Every delayed task goes to this one instance,
     * so a single removeCallbacksAndMessages call in onDestroy clears them all.
     */
    Handler handler = new Handler();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        context = this;

        String theme;
        prefs = PreferenceManager.getDefaultSharedPreferences(context);
        prefsEditor = prefs.edit();

        // when enabled, every launch moves on to the next color theme
        boolean themeChanger = prefs.getBoolean(AudioUtils.AUTO_COLOR_THEME_KEY, false);
        if (themeChanger) {
            // The stored index names the theme this launch applies. Each branch writes that name
            // plus the following index, and 9 wraps to 0. For example, an index of 2 writes
            // "green" and stores 3. An index outside 0 to 9 matches nothing, so "ColorSelection"
            // keeps its previous value.
            int lasttheme = prefs.getInt(AudioUtils.LAST_THEME_KEY, 0);
            if (lasttheme == 0) {
                theme = "blue";
                prefsEditor.putString("ColorSelection", theme);
                prefsEditor.putInt(AudioUtils.LAST_THEME_KEY, 1);
                // commit is synchronous, so the name is stored before it is read back just below.
                prefsEditor.commit();
            } else if (lasttheme == 1) {
                theme = "purple";
                prefsEditor.putString("ColorSelection", theme);
                prefsEditor.putInt(AudioUtils.LAST_THEME_KEY, 2);
                prefsEditor.commit();
            } else if (lasttheme == 2) {
                theme = "green";
                prefsEditor.putString("ColorSelection", theme);
                prefsEditor.putInt(AudioUtils.LAST_THEME_KEY, 3);
                prefsEditor.commit();
            } else if (lasttheme == 3) {
                theme = "brown";
                prefsEditor.putString("ColorSelection", theme);
                prefsEditor.putInt(AudioUtils.LAST_THEME_KEY, 4);
                prefsEditor.commit();
            } else if (lasttheme == 4) {
                theme = "cayn";
                prefsEditor.putString("ColorSelection", theme);
                prefsEditor.putInt(AudioUtils.LAST_THEME_KEY, 5);
                prefsEditor.commit();
            } else if (lasttheme == 5) {
                theme = "amber";
                prefsEditor.putString("ColorSelection", theme);
                prefsEditor.putInt(AudioUtils.LAST_THEME_KEY, 6);
                prefsEditor.commit();
            } else if (lasttheme == 6) {
                theme = "pink";
                prefsEditor.putString("ColorSelection", theme);
                prefsEditor.putInt(AudioUtils.LAST_THEME_KEY, 7);
                prefsEditor.commit();
            } else if (lasttheme == 7) {
                theme = "lightgreen";
                prefsEditor.putString("ColorSelection", theme);
                prefsEditor.putInt(AudioUtils.LAST_THEME_KEY, 8);
                prefsEditor.commit();
            } else if (lasttheme == 8) {
                theme = "grey";
                prefsEditor.putString("ColorSelection", theme);
                prefsEditor.putInt(AudioUtils.LAST_THEME_KEY, 9);
                prefsEditor.commit();
            } else if (lasttheme == 9) {
                theme = "bluegrey";
                prefsEditor.putString("ColorSelection", theme);
                prefsEditor.putInt(AudioUtils.LAST_THEME_KEY, 0);
                prefsEditor.commit();
            }
        }

        // Missing values default to "blue". The names checked below must match those written above
        // and those SaverMode checks.
        String selectedTheme = prefs.getString("ColorSelection", "blue");

        // An empty name skips setTheme; every non-empty name that is not listed falls back to
        // AppTheme.
        if (!(selectedTheme.equals("")) && selectedTheme != null) {

            if (selectedTheme.equalsIgnoreCase("purple")) {
                context.setTheme(R.style.AppThemepurple);
            } else if (selectedTheme.equalsIgnoreCase("blue")) {
                context.setTheme(R.style.AppTheme);
            } else if (selectedTheme.equalsIgnoreCase("brown")) {
                context.setTheme(R.style.AppThemebrown);
            } else if (selectedTheme.equalsIgnoreCase("cayn")) {
                context.setTheme(R.style.AppThemecyan);
            } else if (selectedTheme.equalsIgnoreCase("green")) {
                context.setTheme(R.style.AppThemegreen);
            } else if (selectedTheme.equalsIgnoreCase("amber")) {
                context.setTheme(R.style.AppThemeAmber);
            } else if (selectedTheme.equalsIgnoreCase("pink")) {
                context.setTheme(R.style.AppThemePink);
            } else if (selectedTheme.equalsIgnoreCase("lightgreen")) {
                context.setTheme(R.style.AppThemeLightGreen);
            } else if (selectedTheme.equalsIgnoreCase("grey")) {
                context.setTheme(R.style.AppThemeGrey);
            } else if (selectedTheme.equalsIgnoreCase("bluegrey")) {
                context.setTheme(R.style.AppThemeBlueGrey);
            } else
                context.setTheme(R.style.AppTheme);
        }
        // The fullscreen flag is set before setContentView so the layout is laid out without the
        // status bar.
        getWindow().setFlags(
                WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);


        setContentView(R.layout.activity_splash);

        mainLayout = (RelativeLayout) findViewById(R.id.splashMainLay);

        titleText = (TextView) findViewById(R.id.textView17);
        leftStartImage = (ImageView) findViewById(R.id.leftStart);
        rightStartImage = (ImageView) findViewById(R.id.rightStart);
        subtitleText = (TextView) findViewById(R.id.textView18);
        titleText.setTypeface(AppAnaylatics.typeface);
        fanImage = (ImageView) findViewById(R.id.splash_fan);
        // Only rotateAnimation is attached here, so the fan spins from the first frame. The path
        // and fade animations are only loaded into fields at this point.
        rotateAnimation = AnimationUtils.loadAnimation(this, R.anim.rotate_slow);
        pathAnimation = AnimationUtils.loadAnimation(context, R.anim.pathview);
        fadeAnimation = AnimationUtils.loadAnimation(context, R.anim.fade_in);
        fanImage.setAnimation(rotateAnimation);

        // Each name maps to the same base color SaverMode uses for its main layout, so the splash
        // and the next screen share a background.
        if (!(selectedTheme.equals("")) && selectedTheme != null) {

            if (selectedTheme.equalsIgnoreCase("purple")) {
                mainLayout.setBackgroundColor(getResources().getColor(R.color.purple));
            } else if (selectedTheme.equalsIgnoreCase("blue")) {
                mainLayout.setBackgroundColor(getResources().getColor(R.color.colorPrimary));
            } else if (selectedTheme.equalsIgnoreCase("brown")) {
                mainLayout.setBackgroundColor(getResources().getColor(R.color.brown));
            } else if (selectedTheme.equalsIgnoreCase("cayn")) {
                mainLayout.setBackgroundColor(getResources().getColor(R.color.cyan));
            } else if (selectedTheme.equalsIgnoreCase("green")) {
                mainLayout.setBackgroundColor(getResources().getColor(R.color.green));
            } else if (selectedTheme.equalsIgnoreCase("amber")) {
                mainLayout.setBackgroundColor(getResources().getColor(R.color.amber));
            } else if (selectedTheme.equalsIgnoreCase("pink")) {
                mainLayout.setBackgroundColor(getResources().getColor(R.color.pink));
            } else if (selectedTheme.equalsIgnoreCase("lightgreen")) {
                mainLayout.setBackgroundColor(getResources().getColor(R.color.lightGreen));
            } else if (selectedTheme.equalsIgnoreCase("grey")) {
                mainLayout.setBackgroundColor(getResources().getColor(R.color.grey));
            } else if (selectedTheme.equalsIgnoreCase("bluegrey")) {
                mainLayout.setBackgroundColor(getResources().getColor(R.color.blueGrey));
            } else
                mainLayout.setBackgroundColor(getResources().getColor(R.color.colorPrimary));
        }

        // Timeline, all in ms from this point on the main thread: logo 600, path 1200,
        // SplashHaltFanTask 2200, text 2900, fade 3200, SplashToSaverTask 4000. All go to the
        // activity's handler, which onDestroy clears. Changing one delay can reorder the steps.
        handler.postDelayed(new SplashLogoAnimationTask(this), 600);
        handler.postDelayed(new SplashPathAnimationTask(this), 1200);
        handler.postDelayed(new SplashTextAnimationTask(this), 2900);
        handler.postDelayed(new SplashFadeAnimationTask(this), 3200);
        // Tasks run in order of delay, not posting order, so this one fires at 2200 ms, before the
        // text and fade tasks posted above it.
        handler.postDelayed(new SplashHaltFanTask(this), 2200);
        handler.postDelayed(new SplashToSaverTask(this), 4000);

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Passing null removes every pending task on the handler. For example, leaving at 3000 ms
        // cancels the fade and SplashToSaverTask, so nothing starts from a destroyed activity.
        handler.removeCallbacksAndMessages(null);
    }
}
