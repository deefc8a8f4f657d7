/*
 * Lists the packages stored as ignored, shows each one with its installed icon and label, and
 * carries a banner ad. onCreate picks the theme from the ColorSelection preference, inflates the
 * layout, and colours the header and back area to match. It then loads the package rows from
 * IgnoreListDatabase into the static ignoredApps list and fills in each row's icon and label from
 * the PackageManager. The adapter is attached only after that list is decorated, and row touches
 * go to a touch listener that wraps an item click listener holding this activity.
 */
package com.gallatia.phonemaster.cooler;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;

import java.util.ArrayList;

public class IgnorList extends Activity implements View.OnClickListener {

    private RelativeLayout headerLayout;
    IgnorListAdapter adapter;

    Context context;
    SharedPreferences preferences;
    SharedPreferences.Editor preferencesEditor;
    private RecyclerView recyclerView;

    private RelativeLayout backLayout;
    ApplicationInfo appInfo;
    Drawable appIcon;
    /**
     * Static, so it outlives this activity and can be reached without a reference to it. onCreate
     * replaces it with a new list on each creation rather than clearing the old one, so code
     * holding the previous list keeps the previous rows.
     */
    public static ArrayList<RunningAppInfo> ignoredApps = new ArrayList<RunningAppInfo>();
    TextView emptyListText;

    AdView bannerAd;

    @Override
    public void onBackPressed() {
        // The superclass call finishes this activity. Setting is then started explicitly, so the
        // back key opens Setting with the slide animation rather than relying on the task stack.
        super.onBackPressed();
        Intent intent = new Intent(context, Setting.class);
        startActivity(intent);
        overridePendingTransition(R.anim.push_right_in, R.anim.push_right_out);
        finish();

    }


    @Override
    public void onClick(View v) {

        // Only the back area is registered with this listener, so the switch has a single case. A
        // click from any other id matches nothing and has no effect.
        switch (v.getId()) {
            case R.id.ignorListBackLay:
                Intent intent = new Intent(context, Setting.class);
                startActivity(intent);
                overridePendingTransition(R.anim.push_right_in, R.anim.push_right_out);
                finish();
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        context = this;
        preferences = PreferenceManager.getDefaultSharedPreferences(context);
        preferencesEditor = preferences.edit();
        // The stored name selects the theme, with "blue" as the default when the key is missing.
        // Matching ignores case, and any name outside the chain falls back to AppTheme.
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
        // Inflated only after the theme is set, so the list screen's views pick up the chosen
        // style.
        setContentView(R.layout.activity_ignor_list);

        headerLayout = (RelativeLayout) findViewById(R.id.ignorListHeader);
        backLayout = (RelativeLayout) findViewById(R.id.ignorListBackLay);
        recyclerView = (RecyclerView) findViewById(R.id.IgnorList);
        emptyListText=(TextView)findViewById(R.id.emptyListTxt);


        // A RecyclerView lays out no rows without a layout manager. A vertical LinearLayoutManager
        // shows one row per ignored package.
        recyclerView.setLayoutManager(new LinearLayoutManager(context));

        backLayout.setOnClickListener(this);

        // Repeats the theme match so the back ripple and header colour agree with the theme. The
        // final else gives the blue pair to any unrecognised name.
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

        bannerAd = (AdView) findViewById(R.id.banner_ad);

        // The banner request uses default options, and its load events are reported to a listener
        // that holds this activity.
        bannerAd.setAdListener(new IgnorListAdListener(this));
        AdRequest adRequest = new AdRequest.Builder()
                .build();
        bannerAd.loadAd(adRequest);


        // Detail text uses the primary typeface, the same as the other detail texts in the app.
        emptyListText.setTypeface(AppAnaylatics.primaryTypeface);

        // The database returns one RunningAppInfo per stored package.
        ignoredApps = new IgnoreListDatabase(context).getIgnoredPackages();
        // The empty message stays visible only when the database returned no rows. With one or
        // more rows it becomes INVISIBLE, not GONE, so it still keeps its space in the layout.
        if (ignoredApps.size() > 0) {
            emptyListText.setVisibility(View.INVISIBLE);
        }

        // Decorates each row in place with its icon and label. The two lookups sit in separate try
        // blocks, so a failed icon lookup does not skip the label step, and a missing package does
        // not stop the loop for later rows.
        for (int i = 0; i < ignoredApps.size(); i++)
        {
            try {
                // A package that is no longer installed throws NameNotFoundException, which is
                // only logged here; its row gets no icon and shows the package name.
                appIcon = getPackageManager().getApplicationIcon(ignoredApps.get(i).getPackageName());
                ignoredApps.get(i).setIcon(appIcon);
            } catch (PackageManager.NameNotFoundException e) {
                e.printStackTrace();
            }

            try {
                // Flags 0 request no extra metadata, because the label lookup needs only the basic
                // ApplicationInfo.
                appInfo = context.getPackageManager().getApplicationInfo(ignoredApps.get(i).getPackageName(), 0);
                CharSequence appName = getPackageManager().getApplicationLabel(appInfo);
                ignoredApps.get(i).setLabel(appName);
            } catch (PackageManager.NameNotFoundException e) {
                ignoredApps.get(i).setLabel(ignoredApps.get(i).getPackageName());
                e.printStackTrace();
            }
        }

        // Attached only after every row has received its icon and label in the loop above.
        adapter = new IgnorListAdapter(context);
        recyclerView.setAdapter(adapter);
        // The touch listener gets the context and the RecyclerView, and turns row touches into
        // item clicks that are handled by an object holding this activity.
        recyclerView.addOnItemTouchListener(new IgnorRecyclerTouchListener(context, recyclerView, new IgnorItemClickListener(this)));
    }
}
