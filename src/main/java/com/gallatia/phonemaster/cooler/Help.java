/*
 * Shows a themed help screen about phone overheating, with a banner ad and a native express ad,
 * and sends the user back to the screen that opened it. onCreate stores the activity in context
 * and then calls setupScreen. setupScreen reads the ColorSelection preference once and uses that
 * one value twice: first to pick the activity theme before the layout is inflated, then to colour
 * the back button ripple and the header. The caller passes an int extra named checkPreviousSate,
 * which is kept in previousState, and onBackPressed uses it to choose between CoolingTips and
 * Setting.
 */
package com.gallatia.phonemaster.cooler;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.NativeExpressAdView;

public class Help extends Activity {

    private RelativeLayout backLayout;
    Context context;
    SharedPreferences preferences;
    SharedPreferences.Editor preferencesEditor;
    private RelativeLayout headerLayout;
    private TextView titleText;
    private TextView introHeading;
    private TextView introDetail;
    private TextView heading1, heading2, heading3, detail1, detail2, detail3;
    /**
     * Launch origin read from the checkPreviousSate extra. 1 means the back key returns to
     * CoolingTips, any other non-zero value returns to Setting, and 0 leaves the back key with no
     * effect.
     */
    int previousState;
    NativeExpressAdView nativeAdView;
    AdView adView;

    /**
     * Builds the whole screen in one pass. It needs context to be set first, because every
     * preference, theme and resource lookup here goes through that field; onCreate sets it right
     * before calling this.
     */
    public void setupScreen() {
        preferences = PreferenceManager.getDefaultSharedPreferences(context);
        preferencesEditor = preferences.edit();
        // The stored name picks the theme, and "blue" is used when the key was never written.
        // Matching ignores case, so "Purple" and "purple" select the same style. Any name not in
        // the chain, for example "red", falls through to the default AppTheme.
        String color = preferences.getString("ColorSelection", "blue");
        if (!color.equals("") && color != null) {
            if (color.equalsIgnoreCase("purple")) {
                context.setTheme(R.style.AppThemepurple);
            } else if (color.equalsIgnoreCase("blue")) {
                context.setTheme(R.style.AppTheme);
            } else if (color.equalsIgnoreCase("brown")) {
                context.setTheme(R.style.AppThemebrown);
            } else if (color.equalsIgnoreCase("cayn")) {
                context.setTheme(R.style.AppThemecyan);
            } else if (color.equalsIgnoreCase("green")) {
                context.setTheme(R.style.AppThemegreen);
            } else if (color.equalsIgnoreCase("amber")) {
                context.setTheme(R.style.AppThemeAmber);
            } else if (color.equalsIgnoreCase("pink")) {
                context.setTheme(R.style.AppThemePink);
            } else if (color.equalsIgnoreCase("lightgreen")) {
                context.setTheme(R.style.AppThemeLightGreen);
            } else if (color.equalsIgnoreCase("grey")) {
                context.setTheme(R.style.AppThemeGrey);
            } else if (color.equalsIgnoreCase("bluegrey")) {
                context.setTheme(R.style.AppThemeBlueGrey);
            } else {
                context.setTheme(R.style.AppTheme);
            }
        }
        // The theme must be set before setContentView, because it is applied to the views as the
        // layout is inflated. If the two calls were swapped, the views created here would keep the
        // previous theme.
        setContentView(R.layout.activity_help);
        backLayout = (RelativeLayout) findViewById(R.id.Helpbacklay);
        headerLayout = (RelativeLayout) findViewById(R.id.helpHeaderlayout);
        titleText = (TextView) findViewById(R.id.textView8);
        introHeading = (TextView) findViewById(R.id.textView9);
        introDetail = (TextView) findViewById(R.id.textView10);
        heading1 = (TextView) findViewById(R.id.causeOverheatTitHelp);
        detail1 = (TextView) findViewById(R.id.causeOverheatTitHelpDetail);
        heading2 = (TextView) findViewById(R.id.damageOverHeatHeplTit);
        detail2 = (TextView) findViewById(R.id.damageOverHeatDetailHelp);
        heading3 = (TextView) findViewById(R.id.consequenceOverHeatTitHelp);
        detail3 = (TextView) findViewById(R.id.consequenceOverHeatDetailHelp);

        // Headings use AppAnaylatics.secondaryTypeface and detail texts
        // AppAnaylatics.primaryTypeface. Keep new headings and details on the same pairing.
        titleText.setTypeface(AppAnaylatics.appTypeface);
        introHeading.setTypeface(AppAnaylatics.secondaryTypeface);
        introDetail.setTypeface(AppAnaylatics.primaryTypeface);
        heading1.setTypeface(AppAnaylatics.secondaryTypeface);
        detail1.setTypeface(AppAnaylatics.primaryTypeface);
        heading2.setTypeface(AppAnaylatics.secondaryTypeface);
        detail2.setTypeface(AppAnaylatics.primaryTypeface);
        heading3.setTypeface(AppAnaylatics.secondaryTypeface);
        detail3.setTypeface(AppAnaylatics.primaryTypeface);

        // Each ad view gets its own request built with default options. Load results go to
        // listener objects that hold a reference to this activity.
        adView = (AdView) findViewById(R.id.Ads);
        adView.setAdListener(new HelpBannerAdListener(this));
        AdRequest bannerRequest = new AdRequest.Builder()
                .build();
        adView.loadAd(bannerRequest);

        nativeAdView = (NativeExpressAdView) findViewById(R.id.NativeLarge);
        nativeAdView.setAdListener(new HelpTextAdListener(this));
        AdRequest request = new AdRequest.Builder()
                .build();

        nativeAdView.loadAd(request);

        // getInt returns 0 when the checkPreviousSate key is absent, and in that case the back key
        // does nothing.
        Bundle bundle = getIntent().getExtras();
        previousState = bundle.getInt("checkPreviousSate");

        // Clicks on the back area go to a separate listener object that is given this activity.
        backLayout.setOnClickListener(new HelpNavigationClickListener(this));

        // Uses the same case-insensitive match as the theme choice, so the ripple drawable and the
        // header colour agree with the theme. An unrecognised name gets the blue pair,
        // ripple_effect_about with colorPrimary.
        if (!color.equals("") && color != null) {
            if (color.equalsIgnoreCase("purple")) {
                backLayout.setBackgroundResource(R.drawable.ripple_effect_about_purple);
                headerLayout.setBackgroundColor(context.getResources().getColor(R.color.purple));
            } else if (color.equalsIgnoreCase("blue")) {
                backLayout.setBackgroundResource(R.drawable.ripple_effect_about);
                headerLayout.setBackgroundColor(context.getResources().getColor(R.color.colorPrimary));
            } else if (color.equalsIgnoreCase("brown")) {
                backLayout.setBackgroundResource(R.drawable.ripple_effect_about_brown);
                headerLayout.setBackgroundColor(context.getResources().getColor(R.color.brown));
            } else if (color.equalsIgnoreCase("cayn")) {
                backLayout.setBackgroundResource(R.drawable.ripple_effect_about_cayn);
                headerLayout.setBackgroundColor(context.getResources().getColor(R.color.cyan));
            } else if (color.equalsIgnoreCase("green")) {
                backLayout.setBackgroundResource(R.drawable.ripple_effect_about_green);
                headerLayout.setBackgroundColor(context.getResources().getColor(R.color.green));
            } else if (color.equalsIgnoreCase("amber")) {
                backLayout.setBackgroundResource(R.drawable.ripple_effect_about_amber);
                headerLayout.setBackgroundColor(context.getResources().getColor(R.color.amber));
            } else if (color.equalsIgnoreCase("pink")) {
                backLayout.setBackgroundResource(R.drawable.ripple_effect_about_pink);
                headerLayout.setBackgroundColor(context.getResources().getColor(R.color.pink));
            } else if (color.equalsIgnoreCase("lightgreen")) {
                backLayout.setBackgroundResource(R.drawable.ripple_effect_about_lightgreen);
                headerLayout.setBackgroundColor(context.getResources().getColor(R.color.lightGreen));
            } else if (color.equalsIgnoreCase("grey")) {
                backLayout.setBackgroundResource(R.drawable.ripple_effect_about_grey);
                headerLayout.setBackgroundColor(context.getResources().getColor(R.color.grey));
            } else if (color.equalsIgnoreCase("bluegrey")) {
                backLayout.setBackgroundResource(R.drawable.ripple_effect_about_bluegrey);
                headerLayout.setBackgroundColor(context.getResources().getColor(R.color.blueGrey));
            } else {
                backLayout.setBackgroundResource(R.drawable.ripple_effect_about);
                headerLayout.setBackgroundColor(context.getResources().getColor(R.color.colorPrimary));
            }
        }

    }

    @Override
    public void onBackPressed() {

        // previousState 1 opens CoolingTips, and any other non-zero value opens Setting. In both
        // branches the new screen slides in from the right and this one finishes. With 0 the
        // method returns without calling the superclass, so the key press is ignored.
        if (previousState != 0) {
            if (previousState == 1) {
                Intent intent = new Intent(context, CoolingTips.class);
                startActivity(intent);
                overridePendingTransition(R.anim.push_right_in, R.anim.push_right_out);
                finish();
            } else {
                Intent intent = new Intent(context, Setting.class);
                startActivity(intent);
                overridePendingTransition(R.anim.push_right_in, R.anim.push_right_out);
                finish();
            }
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Must be assigned before setupScreen, which uses it for preferences, theme and resources.
        context = this;
        setupScreen();
    }
}
