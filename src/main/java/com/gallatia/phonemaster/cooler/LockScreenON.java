/*
 * Settings screen for the smart locker. One row toggles the smartLocker preference and starts or
 * stops LockScreenService to match, and a back area returns to the screen that opened this one.
 * onCreate picks the theme from ColorSelection before inflating the layout, then tints the back
 * ripple, the locker image panel and the header with the same colour, and sets the checkbox from
 * the stored flag. Both the back area click and the back key route on the static
 * CoolingTips.lockerCaller, with 2 meaning CoolingTips and 3 meaning Setting. Each resets that
 * value to 0 afterwards.
 */
package com.gallatia.phonemaster.cooler;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.view.View;
import android.widget.CheckBox;
import android.widget.RelativeLayout;
import android.widget.TextView;

public class LockScreenON extends android.support.v7.app.AppCompatActivity implements View.OnClickListener {
    Context context;
    SharedPreferences preferences;
    SharedPreferences.Editor preferencesEditor;
    private RelativeLayout backLayout;
    private RelativeLayout lockerImage;
    private RelativeLayout headerLayout;
    /**
     * Mirrors the smartLocker preference. onClick reads its checked state to decide which way to
     * toggle, so it has to match the stored flag, which onCreate ensures.
     */
    private CheckBox  smartLockerCheck;
    private TextView smartLockerText,lockText;
    private RelativeLayout smartLockerLayout;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        context = this;
        preferences = PreferenceManager.getDefaultSharedPreferences(context);
        preferencesEditor = preferences.edit();
        // The stored name picks the theme, defaulting to "blue" when never written. Matching
        // ignores case, and any unrecognised value, for example "red", falls through to AppTheme.
        String color = preferences.getString("ColorSelection","blue");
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
        // Inflated after setTheme so the views use the chosen theme; calling setTheme after this
        // line would not restyle them.
        setContentView(R.layout.activity_lock_screen_on);
        smartLockerCheck = (CheckBox) findViewById(R.id.smartLockerChk);
        smartLockerLayout = (RelativeLayout) findViewById(R.id.smartLockerLay);
        smartLockerText = (TextView) findViewById(R.id.smartLockerTxt);
        lockText = (TextView) findViewById(R.id.textView31);
        backLayout = (RelativeLayout) findViewById(R.id.backlayLock);
        lockerImage = (RelativeLayout) findViewById(R.id.lockerImg);
        headerLayout = (RelativeLayout) findViewById(R.id.headerlayoutLock);

        smartLockerText.setTypeface(AppAnaylatics.primaryTypeface);
        lockText.setTypeface(AppAnaylatics.primaryTypeface);

        // The whole row drives the toggle, not just the checkbox. Both registered views are told
        // apart by id in onClick.
        smartLockerLayout.setOnClickListener(this);
        backLayout.setOnClickListener(this);

        // The locker image panel and the header share one colour resource, and the back area gets
        // the matching ripple drawable. An unknown name gets the blue set: ripple_effect_about
        // with colorPrimary for both panels.
        if(!color.equals("") && color != null) {
            if (color.equalsIgnoreCase("purple")) {
                backLayout.setBackgroundResource(R.drawable.ripple_effect_about_purple);

                lockerImage.setBackgroundColor(getResources().getColor(R.color.purple));
                headerLayout.setBackgroundColor(getResources().getColor(R.color.purple));

            } else if (color.equalsIgnoreCase("blue")) {
                backLayout.setBackgroundResource(R.drawable.ripple_effect_about);

                lockerImage.setBackgroundColor(getResources().getColor(R.color.colorPrimary));
                headerLayout.setBackgroundColor(getResources().getColor(R.color.colorPrimary));

            } else if (color.equalsIgnoreCase("brown")) {
                backLayout.setBackgroundResource(R.drawable.ripple_effect_about_brown);

                lockerImage.setBackgroundColor(getResources().getColor(R.color.brown));
                headerLayout.setBackgroundColor(getResources().getColor(R.color.brown));

            } else if (color.equalsIgnoreCase("cayn")) {
                backLayout.setBackgroundResource(R.drawable.ripple_effect_about_cayn);

                lockerImage.setBackgroundColor(getResources().getColor(R.color.cyan));
                headerLayout.setBackgroundColor(getResources().getColor(R.color.cyan));

            } else if (color.equalsIgnoreCase("green")) {
                backLayout.setBackgroundResource(R.drawable.ripple_effect_about_green);

                lockerImage.setBackgroundColor(getResources().getColor(R.color.green));
                headerLayout.setBackgroundColor(getResources().getColor(R.color.green));

            } else if (color.equalsIgnoreCase("amber")) {
                backLayout.setBackgroundResource(R.drawable.ripple_effect_about_amber);

                lockerImage.setBackgroundColor(getResources().getColor(R.color.amber));
                headerLayout.setBackgroundColor(getResources().getColor(R.color.amber));

            } else if (color.equalsIgnoreCase("pink")) {
                backLayout.setBackgroundResource(R.drawable.ripple_effect_about_pink);

                lockerImage.setBackgroundColor(getResources().getColor(R.color.pink));
                headerLayout.setBackgroundColor(getResources().getColor(R.color.pink));

            } else if (color.equalsIgnoreCase("lightgreen")) {
                backLayout.setBackgroundResource(R.drawable.ripple_effect_about_lightgreen);

                lockerImage.setBackgroundColor(getResources().getColor(R.color.lightGreen));
                headerLayout.setBackgroundColor(getResources().getColor(R.color.lightGreen));

            } else if (color.equalsIgnoreCase("grey")) {
                backLayout.setBackgroundResource(R.drawable.ripple_effect_about_grey);

                lockerImage.setBackgroundColor(getResources().getColor(R.color.grey));
                headerLayout.setBackgroundColor(getResources().getColor(R.color.grey));

            } else if (color.equalsIgnoreCase("bluegrey")) {
                backLayout.setBackgroundResource(R.drawable.ripple_effect_about_bluegrey);

                lockerImage.setBackgroundColor(getResources().getColor(R.color.blueGrey));
                headerLayout.setBackgroundColor(getResources().getColor(R.color.blueGrey));

            } else {
                backLayout.setBackgroundResource(R.drawable.ripple_effect_about);

                lockerImage.setBackgroundColor(getResources().getColor(R.color.colorPrimary));
                headerLayout.setBackgroundColor(getResources().getColor(R.color.colorPrimary));
            }
        }

        // The flag defaults to true, so when nothing is stored the locker is shown as enabled.
        // This only sets the checkbox; it does not start or stop the service.
        if(preferences.getBoolean("smartLocker",true)){
            smartLockerCheck.setChecked(true);
        } else {
            smartLockerCheck.setChecked(false);
        }
    }


    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.smartLockerLay:
                // The checkbox state decides the direction. Checked means the locker was on, so it
                // is switched off, the flag is written as false, and the service is stopped;
                // unchecked does the reverse. commit writes synchronously, so the stored flag is
                // already current when the service call is made.
                if(smartLockerCheck.isChecked()){
                    smartLockerCheck.setChecked(false);
                    preferencesEditor.putBoolean("smartLocker",false);
                    preferencesEditor.commit();
                    stopService(new Intent(LockScreenON.this,LockScreenService.class));
                }else{
                    smartLockerCheck.setChecked(true);
                    preferencesEditor.putBoolean("smartLocker",true);
                    preferencesEditor.commit();
                    startService(new Intent(LockScreenON.this,LockScreenService.class));
                }
                break;
            case R.id.backlayLock:
                // Routing depends on CoolingTips.lockerCaller: 2 goes to CoolingTips, 3 to Setting,
                // and any other value only finishes.
                if(CoolingTips.lockerCaller == 2){
                    Intent intent = new Intent(context,CoolingTips.class);
                    startActivity(intent);
                    overridePendingTransition(R.anim.push_right_in, R.anim.push_right_out);
                }else if (CoolingTips.lockerCaller == 3){
                    Intent intent = new Intent(context,Setting.class);
                    startActivity(intent);
                    overridePendingTransition(R.anim.push_right_in, R.anim.push_right_out);
                }
                // Cleared after routing so a later visit does not reuse a stale caller value.
                // finish removes this screen whether or not another screen was started.
                CoolingTips.lockerCaller = 0;
                finish();
                break;
        }
    }

    @Override
    public void onBackPressed() {
        // The superclass call finishes this activity. After that, the same lockerCaller routing as
        // the back area runs and the value is reset to 0.
        super.onBackPressed();
        if(CoolingTips.lockerCaller == 2){
            Intent intent = new Intent(context,CoolingTips.class);
            startActivity(intent);
            overridePendingTransition(R.anim.push_right_in, R.anim.push_right_out);
        }else if (CoolingTips.lockerCaller == 3){
            Intent intent = new Intent(context,Setting.class);
            startActivity(intent);
            overridePendingTransition(R.anim.push_right_in, R.anim.push_right_out);
        }
        CoolingTips.lockerCaller = 0;
    }
}
